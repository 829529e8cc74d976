/*
 * Koin factory lambda that creates a RefreshRangeUseCase for every resolution, passing in the
 * scope's VisitStore; the ParametersHolder is only null-checked.
 */
package app.di4;

import app.visits.store.VisitStore;
import app.visits.usecase.RefreshRangeUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class UploaderFactory extends Lambda<RefreshRangeUseCase> implements Function2<Scope, ParametersHolder, RefreshRangeUseCase> {
    public static final UploaderFactory INSTANCE = new UploaderFactory();

    public UploaderFactory() {
        super(2);
    }

    @Override
    public final RefreshRangeUseCase invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Because CoreServiceFactory also requests RefreshRangeUseCase, this runs each time a
        // dashboard presenter is built, fetching the VisitStore anew.
        return new RefreshRangeUseCase((VisitStore) $this$factory.get(Reflection.getOrCreateKotlinClass(VisitStore.class), null, null));
    }
}
