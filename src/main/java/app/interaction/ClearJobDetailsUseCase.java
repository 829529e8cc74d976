package app.interaction;

import usecase.UseCase;

import lo.d0_2;

import app.playback.control.PlaybackController;

import yo.r_2;

/**
 * Clearing job details starts the controller. run always returns d0_2.a, whatever execute does.
 */
public final class ClearJobDetailsUseCase extends UseCase {
    public final PlaybackController jobDetailsRepository;

    public ClearJobDetailsUseCase(PlaybackController jobDetailsUserInteractionRepository) {
        r_2.f(jobDetailsUserInteractionRepository, "jobDetailsUserInteractionRepository");
        this.jobDetailsRepository = jobDetailsUserInteractionRepository;
    }

    @Override
    public Object run(Object params) {
        // Params of any other type throw ClassCastException here, before start is called.
        execute((d0_2) params);
        return d0_2.a;
    }

    public void execute(d0_2 params) {
        r_2.f(params, "params");
        this.jobDetailsRepository.start();
    }
}
