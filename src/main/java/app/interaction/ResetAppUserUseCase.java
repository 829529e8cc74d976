package app.interaction;

import usecase.UseCase;

import lo.d0_2;

import app.playback.control.RetryCounter;

import yo.r_2;

/**
 * Resetting the app user resets the retry counter. run always returns d0_2.a.
 */
public final class ResetAppUserUseCase extends UseCase {
    public final RetryCounter appUserRepository;

    public ResetAppUserUseCase(RetryCounter appUserInteractionRepository) {
        r_2.f(appUserInteractionRepository, "appUserInteractionRepository");
        appUserRepository = appUserInteractionRepository;
    }

    @Override
    public Object run(Object params) {
        // Params of any other type throw ClassCastException here, before reset runs.
        execute((d0_2) params);
        return d0_2.a;
    }

    public void execute(d0_2 params) {
        r_2.f(params, "params");
        appUserRepository.reset();
    }
}
