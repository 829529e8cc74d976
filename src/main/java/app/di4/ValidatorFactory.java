/*
 * Creates a new RefreshAllRangesUseCase on each Koin resolution from the VisitStore in the calling
 * scope; the ParametersHolder passes a null check and is not read.
 */
package app.di4;

import app.visits.store.VisitStore;
import app.visits.usecase.RefreshAllRangesUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ValidatorFactory extends Lambda<RefreshAllRangesUseCase> implements Function2<Scope, ParametersHolder, RefreshAllRangesUseCase> {
    public static final ValidatorFactory INSTANCE = new ValidatorFactory();

    public ValidatorFactory() {
        super(2);
    }

    @Override
    public final RefreshAllRangesUseCase invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The store is looked up by class alone; if no VisitStore is bound, get throws here, when
        // the use case is requested, not at module load.
        return new RefreshAllRangesUseCase((VisitStore) $this$factory.get(Reflection.getOrCreateKotlinClass(VisitStore.class), null, null));
    }
}
