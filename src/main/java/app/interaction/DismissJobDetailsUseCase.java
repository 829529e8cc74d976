package app.interaction;

import usecase.UseCase;

import lo.d0_2;

import app.playback.control.PlaybackController;

import yo.r_2;

/**
 * Dismissing job details stops the controller. run always returns d0_2.a, whatever execute does.
 */
public final class DismissJobDetailsUseCase extends UseCase {
    public final PlaybackController jobDetailsRepository;

    public DismissJobDetailsUseCase(PlaybackController jobDetailsUserInteractionRepository) {
        r_2.f(jobDetailsUserInteractionRepository, "jobDetailsUserInteractionRepository");
        this.jobDetailsRepository = jobDetailsUserInteractionRepository;
    }

    @Override
    public Object run(Object params) {
        // Params of any other type throw ClassCastException here, before stop is reached.
        execute((d0_2) params);
        return d0_2.a;
    }

    public void execute(d0_2 params) {
        r_2.f(params, "params");
        this.jobDetailsRepository.stop();
    }
}
