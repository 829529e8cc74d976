/*
 * Executing this use case calls start on the PlaybackController given to the constructor; it keeps
 * no other state.
 */
package app.interaction;

import usecase.UseCase;

import kotlin.Unit;

import app.playback.control.PlaybackController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clearing job details starts the controller. run always returns Unit.INSTANCE, whatever execute
 * does.
 */
public final class ClearJobDetailsUseCase extends UseCase {
    public final PlaybackController jobDetailsRepository;

    public ClearJobDetailsUseCase(PlaybackController jobDetailsUserInteractionRepository) {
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
        this.jobDetailsRepository.start();
    }
}
