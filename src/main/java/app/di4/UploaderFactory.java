package app.di4;

import app.visits.store.VisitStore;
import app.visits.usecase.RefreshRangeUseCase;
import xo.p_2;
import yo.g0_2;
import yo.r_2;
import yo.s_2;

/**
 * Creates a new RefreshRangeUseCase on each invoke around the VisitStore looked up by class. The
 * second argument is not read.
 */
public final class UploaderFactory extends s_2<RefreshRangeUseCase> implements p_2<ct.a_2, zs.a_2, RefreshRangeUseCase> {
    public static final UploaderFactory INSTANCE = new UploaderFactory();

    public UploaderFactory() {
        super(2);
    }

    @Override
    public final RefreshRangeUseCase invoke(ct.a_2 $this$factory, zs.a_2 it) {
        r_2.f($this$factory, "$this$factory");
        r_2.f(it, "it");
        return new RefreshRangeUseCase((VisitStore) $this$factory.f(g0_2.b(VisitStore.class), null, null));
    }
}
