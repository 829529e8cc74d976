package app.interaction;

import usecase.UseCase;

import lo.d0_2;

import app.playback.control.PlaybackController;

import yo.r_2;

/**
 * Handles the job-details reset by pausing the controller. run ignores execute's result and always
 * returns d0_2.a.
 */
public final class ResetJobDetailsUseCase extends UseCase {
    public final PlaybackController jobDetailsRepository;

    public ResetJobDetailsUseCase(PlaybackController jobDetailsUserInteractionRepository) {
        r_2.f(jobDetailsUserInteractionRepository, "jobDetailsUserInteractionRepository");
        this.jobDetailsRepository = jobDetailsUserInteractionRepository;
    }

    @Override
    public Object run(Object params) {
        // Params of any other type throw ClassCastException here, before the controller is called.
        execute((d0_2) params);
        return d0_2.a;
    }

    public void execute(d0_2 params) {
        r_2.f(params, "params");
        this.jobDetailsRepository.pause();
    }
}
