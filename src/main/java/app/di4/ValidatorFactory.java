package app.di4;

import app.visits.store.VisitStore;
import app.visits.usecase.RefreshAllRangesUseCase;
import xo.p_2;
import yo.g0_2;
import yo.r_2;
import yo.s_2;

/**
 * A new RefreshAllRangesUseCase is built per invoke over the VisitStore looked up by class. The
 * second argument is never read.
 */
public final class ValidatorFactory extends s_2<RefreshAllRangesUseCase> implements p_2<ct.a_2, zs.a_2, RefreshAllRangesUseCase> {
    public static final ValidatorFactory INSTANCE = new ValidatorFactory();

    public ValidatorFactory() {
        super(2);
    }

    @Override
    public final RefreshAllRangesUseCase invoke(ct.a_2 $this$factory, zs.a_2 it) {
        r_2.f($this$factory, "$this$factory");
        r_2.f(it, "it");
        return new RefreshAllRangesUseCase((VisitStore) $this$factory.f(g0_2.b(VisitStore.class), null, null));
    }
}
