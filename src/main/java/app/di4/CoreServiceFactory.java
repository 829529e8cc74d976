/*
 * Koin factory lambda that builds a fresh DashboardPresenterImpl each time the definition is
 * resolved. It pulls six collaborators from the calling scope by class, with no named qualifier
 * and no parameters. The ParametersHolder is null-checked and otherwise ignored.
 * DomainModuleDefinitions passes the shared INSTANCE as the definition body, so this one stateless
 * object serves every lookup.
 */
package app.di4;

import app.dashboard.DashboardPresenter;
import geofence.usecase.UpdateGeofencesUseCase;
import presenter.DashboardPresenterImpl;
import app.visits.usecase.GetVisitUseCase;
import app.visits.usecase.GetVisitsUseCase;
import app.visits.usecase.RefreshRangeUseCase;
import mb.NetworkUtil;
import mb.PermissionUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the dashboard presenter. DomainModuleDefinitions registers it under DashboardPresenter
 * with kind Kind.Factory.
 */
public final class CoreServiceFactory extends Lambda<DashboardPresenter> implements Function2<Scope, ParametersHolder, DashboardPresenter> {

    public static final CoreServiceFactory INSTANCE = new CoreServiceFactory();

    public CoreServiceFactory() {
        // The arity passed to Lambda is 2, matching invoke's Scope and ParametersHolder
        // parameters.
        super(2);
    }

    @Override
    public final DashboardPresenter invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get resolves its type now, at presenter creation; if any of the six has no binding
        // in the scope, the call throws and no presenter is built.
        return new DashboardPresenterImpl(
                (NetworkUtil) $this$factory.get(Reflection.getOrCreateKotlinClass(NetworkUtil.class), null, null),
                (GetVisitsUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(GetVisitsUseCase.class), null, null),
                (RefreshRangeUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(RefreshRangeUseCase.class), null, null),
                (GetVisitUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(GetVisitUseCase.class), null, null),
                (UpdateGeofencesUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(UpdateGeofencesUseCase.class), null, null),
                (PermissionUtils) $this$factory.get(Reflection.getOrCreateKotlinClass(PermissionUtils.class), null, null)
        );
    }
}
