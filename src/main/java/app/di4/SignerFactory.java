/*
 * Koin factory lambda producing a new UpdateVisitUseCase on each resolution from the VisitStore in
 * the calling scope; its ParametersHolder is checked for null and otherwise unused.
 */
package app.di4;

import app.visits.store.VisitStore;
import app.visits.usecase.UpdateVisitUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SignerFactory extends Lambda<UpdateVisitUseCase> implements Function2<Scope, ParametersHolder, UpdateVisitUseCase> {

    public static final SignerFactory INSTANCE = new SignerFactory();

    public SignerFactory() {
        super(2);
    }

    @Override
    public final UpdateVisitUseCase invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The VisitStore comes from a by-class lookup with no qualifier, so it is whatever the
        // scope binds to VisitStore; with no binding, get throws.
        return new UpdateVisitUseCase((VisitStore) $this$factory.get(Reflection.getOrCreateKotlinClass(VisitStore.class), null, null));
    }
}
