/*
 * Builds a new GetVisitUseCase for each Koin resolution, handing it the scope's VisitStore; the
 * parameters holder only passes a null check.
 */
package app.di4;

import app.visits.store.VisitStore;
import app.visits.usecase.GetVisitUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ScannerFactory extends Lambda<GetVisitUseCase> implements Function2<Scope, ParametersHolder, GetVisitUseCase> {
    public static final ScannerFactory INSTANCE = new ScannerFactory();

    public ScannerFactory() {
        super(2);
    }

    @Override
    public final GetVisitUseCase invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolution happens at this call, so a missing VisitStore binding surfaces here rather
        // than when the module is loaded.
        return new GetVisitUseCase((VisitStore) $this$factory.get(Reflection.getOrCreateKotlinClass(VisitStore.class), null, null));
    }
}
