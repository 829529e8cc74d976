package app.di4;

import app.visits.store.VisitStore;
import app.visits.usecase.GetVisitsUseCase;
import xo.p_2;
import yo.g0_2;
import yo.r_2;
import yo.s_2;

/**
 * Creates a new GetVisitsUseCase on every invoke, wrapping the VisitStore looked up by class. The
 * second argument goes unread.
 */
public final class ReceiverFactory extends s_2<GetVisitsUseCase> implements p_2<ct.a_2, zs.a_2, GetVisitsUseCase> {
    public static final ReceiverFactory INSTANCE = new ReceiverFactory();

    public ReceiverFactory() {
        super(2);
    }

    @Override
    public final GetVisitsUseCase invoke(ct.a_2 $this$factory, zs.a_2 it) {
        r_2.f($this$factory, "$this$factory");
        r_2.f(it, "it");
        return new GetVisitsUseCase((VisitStore) $this$factory.f(g0_2.b(VisitStore.class), null, null));
    }
}
