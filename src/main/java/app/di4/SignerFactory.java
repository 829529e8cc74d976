package app.di4;

import app.visits.store.VisitStore;
import app.visits.usecase.UpdateVisitUseCase;
import xo.p_2;
import yo.g0_2;
import yo.r_2;
import yo.s_2;

/**
 * Creates a new UpdateVisitUseCase on each invoke. It wraps the VisitStore looked up by class and
 * ignores the second argument.
 */
public final class SignerFactory extends s_2<UpdateVisitUseCase> implements p_2<ct.a_2, zs.a_2, UpdateVisitUseCase> {

    public static final SignerFactory INSTANCE = new SignerFactory();

    public SignerFactory() {
        super(2);
    }

    @Override
    public final UpdateVisitUseCase invoke(ct.a_2 $this$factory, zs.a_2 it) {
        r_2.f($this$factory, "$this$factory");
        r_2.f(it, "it");
        return new UpdateVisitUseCase((VisitStore) $this$factory.f(g0_2.b(VisitStore.class), null, null));
    }
}
