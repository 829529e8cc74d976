/*
 * Executing this use case calls pause on the PlaybackController given to the constructor. It
 * extends SaveInteractionWithFabUseCase, but its own code only forwards to pause.
 */
package app.interaction;

import interaction.SaveInteractionWithFabUseCase;
import usecase.UseCase;

import kotlin.Unit;

import app.playback.control.PlaybackController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the job-details reset by pausing the controller. run ignores execute's result and always
 * returns Unit.INSTANCE.
 */
public final class ResetJobDetailsUseCase extends SaveInteractionWithFabUseCase {
    public final PlaybackController jobDetailsRepository;

    public ResetJobDetailsUseCase(PlaybackController jobDetailsUserInteractionRepository) {
        Intrinsics.checkNotNullParameter(jobDetailsUserInteractionRepository, "jobDetailsUserInteractionRepository");
        this.jobDetailsRepository = jobDetailsUserInteractionRepository;
    }

    /**
     * The untyped entry point casts its argument to Unit, so any other type throws
     * ClassCastException, and null fails the check below.
     */
    @Override
    public Object execute(Object params) {
        execute((Unit) params);
        return Unit.INSTANCE;
    }

    public void execute(Unit params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.jobDetailsRepository.pause();
    }
}
