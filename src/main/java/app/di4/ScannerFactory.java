package app.di4;

import app.visits.store.VisitStore;
import app.visits.usecase.GetVisitUseCase;
import xo.p_2;
import yo.g0_2;
import yo.r_2;
import yo.s_2;

/**
 * Creates a new GetVisitUseCase per invoke over the VisitStore looked up by class. The second
 * argument is unused.
 */
public final class ScannerFactory extends s_2<GetVisitUseCase> implements p_2<ct.a_2, zs.a_2, GetVisitUseCase> {
    public static final ScannerFactory INSTANCE = new ScannerFactory();

    public ScannerFactory() {
        super(2);
    }

    @Override
    public final GetVisitUseCase invoke(ct.a_2 $this$factory, zs.a_2 it) {
        r_2.f($this$factory, "$this$factory");
        r_2.f(it, "it");
        return new GetVisitUseCase((VisitStore) $this$factory.f(g0_2.b(VisitStore.class), null, null));
    }
}
