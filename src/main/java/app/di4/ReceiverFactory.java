/*
 * Koin factory lambda that returns a new GetVisitsUseCase on each resolution, built around the
 * VisitStore found in the calling scope; the ParametersHolder is null-checked but not read.
 */
package app.di4;

import app.visits.store.VisitStore;
import app.visits.usecase.GetVisitsUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ReceiverFactory extends Lambda<GetVisitsUseCase> implements Function2<Scope, ParametersHolder, GetVisitsUseCase> {
    public static final ReceiverFactory INSTANCE = new ReceiverFactory();

    public ReceiverFactory() {
        super(2);
    }

    @Override
    public final GetVisitsUseCase invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // VisitStore is looked up by class with no qualifier or parameters; if the scope has no
        // binding for it, get throws and nothing is returned.
        return new GetVisitsUseCase((VisitStore) $this$factory.get(Reflection.getOrCreateKotlinClass(VisitStore.class), null, null));
    }
}
