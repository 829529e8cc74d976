package app.interaction;

import usecase.UseCase;

import lo.d0_2;

import app.playback.control.ReadyStateHandler;

import yo.r_2;

/**
 * Resetting vehicle assignment is done by calling prepare on the handler. run always returns
 * d0_2.a.
 */
public final class ResetObdaBexUseCase extends UseCase {
    public final ReadyStateHandler obdaBexRepository;

    public ResetObdaBexUseCase(ReadyStateHandler obdaBexUserInteractionRepository) {
        r_2.f(obdaBexUserInteractionRepository, "obdaBexUserInteractionRepository");
        this.obdaBexRepository = obdaBexUserInteractionRepository;
    }

    @Override
    public Object run(Object params) {
        // Params of any other type throw ClassCastException here, so prepare is never called.
        execute((d0_2) params);
        return d0_2.a;
    }

    public void execute(d0_2 params) {
        r_2.f(params, "params");
        this.obdaBexRepository.prepare();
    }
}
