/*
 * Executing this use case calls reset on the RetryCounter given to the constructor and nothing
 * else.
 */
package app.interaction;

import usecase.UseCase;

import kotlin.Unit;

import app.playback.control.RetryCounter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resetting the app user resets the retry counter. run always returns Unit.INSTANCE.
 */
public final class ResetAppUserUseCase extends UseCase {
    public final RetryCounter appUserRepository;

    public ResetAppUserUseCase(RetryCounter appUserInteractionRepository) {
        Intrinsics.checkNotNullParameter(appUserInteractionRepository, "appUserInteractionRepository");
        appUserRepository = appUserInteractionRepository;
    }

    /**
     * The Object argument is cast to Unit, so any other type throws ClassCastException, and null
     * fails the check below.
     */
    @Override
    public Object execute(Object params) {
        execute((Unit) params);
        return Unit.INSTANCE;
    }

    public void execute(Unit params) {
        Intrinsics.checkNotNullParameter(params, "params");
        appUserRepository.reset();
    }
}
