package app.di4;

import app.dashboard.DashboardPresenter;
import geofence.usecase.UpdateGeofencesUseCase;
import presenter.DashboardPresenterImpl;
import app.visits.usecase.GetVisitUseCase;
import app.visits.usecase.GetVisitsUseCase;
import app.visits.usecase.RefreshRangeUseCase;
import util.NetworkUtil;
import util.PermissionUtils;
import xo.p_2;
import yo.g0_2;
import yo.r_2;
import yo.s_2;

/**
 * Builds the dashboard presenter. DomainModuleDefinitions registers it under DashboardPresenter
 * with kind d_2.Factory.
 */
public final class CoreServiceFactory extends s_2<DashboardPresenter> implements p_2<ct.a_2, zs.a_2, DashboardPresenter> {

    public static final CoreServiceFactory INSTANCE = new CoreServiceFactory();

    public CoreServiceFactory() {
        // The 2 matches the two parameters that invoke takes.
        super(2);
    }

    @Override
    public final DashboardPresenter invoke(ct.a_2 $this$factory, zs.a_2 it) {
        r_2.f($this$factory, "$this$factory");
        r_2.f(it, "it");
        // Six dependencies are looked up by class from the first argument, in the order the
        // DashboardPresenterImpl constructor takes them. The second argument is never read.
        return new DashboardPresenterImpl(
                (NetworkUtil) $this$factory.f(g0_2.b(NetworkUtil.class), null, null),
                (GetVisitsUseCase) $this$factory.f(g0_2.b(GetVisitsUseCase.class), null, null),
                (RefreshRangeUseCase) $this$factory.f(g0_2.b(RefreshRangeUseCase.class), null, null),
                (GetVisitUseCase) $this$factory.f(g0_2.b(GetVisitUseCase.class), null, null),
                (UpdateGeofencesUseCase) $this$factory.f(g0_2.b(UpdateGeofencesUseCase.class), null, null),
                (PermissionUtils) $this$factory.f(g0_2.b(PermissionUtils.class), null, null)
        );
    }
}
