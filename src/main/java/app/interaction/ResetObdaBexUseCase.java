/*
 * Executing this use case calls prepare on the ReadyStateHandler given to the constructor and
 * nothing else.
 */
package app.interaction;

import usecase.UseCase;

import kotlin.Unit;

import app.playback.control.ReadyStateHandler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resetting vehicle assignment is done by calling prepare on the handler. run always returns
 * Unit.INSTANCE.
 */
public final class ResetObdaBexUseCase extends UseCase {
    public final ReadyStateHandler obdaBexRepository;

    public ResetObdaBexUseCase(ReadyStateHandler obdaBexUserInteractionRepository) {
        Intrinsics.checkNotNullParameter(obdaBexUserInteractionRepository, "obdaBexUserInteractionRepository");
        this.obdaBexRepository = obdaBexUserInteractionRepository;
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
        this.obdaBexRepository.prepare();
    }
}
