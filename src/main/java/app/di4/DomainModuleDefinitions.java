package app.di4;

import bt.c_2;
import app.dashboard.DashboardPresenter;
import dashboardui.DashboardFooterAdapter;
import dashboardui.DashboardHeaderAdapter;
import lo.d0_2;
import mo.p_2;
import us.d_2;
import us.e_2;
import app.visits.usecase.GetVisitUseCase;
import app.visits.usecase.GetVisitsUseCase;
import app.visits.usecase.RefreshAllRangesUseCase;
import app.visits.usecase.RefreshRangeUseCase;
import app.visits.usecase.UpdateVisitUseCase;
import xo.l_2;
import yo.g0_2;
import yo.r_2;
import yo.s_2;

/**
 * Supplies the body of domainModule in DomainModules. The 1 passed to the constructor matches the
 * single parameter that invoke takes.
 */
public final class DomainModuleDefinitions extends s_2 implements l_2 {
    public static final DomainModuleDefinitions INSTANCE = new DomainModuleDefinitions();

    public DomainModuleDefinitions() {
        super(1);
    }

    /**
     * Registers eight definitions, each keyed by the class passed to g0_2.b with a null third
     * argument. The class given there must match what that factory's invoke returns.
     */
    public final void define(ys.a_2 receiver) {
        r_2.f(receiver, "$this$module");
        CoreServiceFactory presenterFactory = CoreServiceFactory.INSTANCE;
        // One kind is shared by all eight definitions, so changing it here changes every one of
        // them.
        d_2 kind = d_2.Factory;
        // registry.a() is called afresh for each definition rather than once for all.
        c_2.a_2 registry = c_2.e;
        ws.a_2 presenterDefinition = new ws.a_2(new us.a_2<>(registry.a(),
                g0_2.b(DashboardPresenter.class), null,
                presenterFactory, kind, p_2.j()));
        // Each definition is handed to receiver.f before e_2 wraps it. None of the e_2 objects are
        // kept.
        receiver.f(presenterDefinition);
        new e_2(receiver, presenterDefinition);
        SessionFactory footerFactory = SessionFactory.INSTANCE;
        ws.a_2 footerDefinition = new ws.a_2<>(new us.a_2<>(registry.a(),
                g0_2.b(DashboardFooterAdapter.class), null,
                footerFactory, kind, p_2.j()));
        receiver.f(footerDefinition);
        new e_2(receiver, footerDefinition);
        TokenFactory headerFactory = TokenFactory.INSTANCE;
        ws.a_2 headerDefinition = new ws.a_2(new us.a_2<>(registry.a(),
                g0_2.b(DashboardHeaderAdapter.class), null,
                headerFactory, kind, p_2.j()));
        receiver.f(headerDefinition);
        new e_2(receiver, headerDefinition);
        ReceiverFactory getVisitsFactory = ReceiverFactory.INSTANCE;
        ws.a_2 getVisitsDefinition = new ws.a_2(new us.a_2<>(registry.a(),
                g0_2.b(GetVisitsUseCase.class), null,
                getVisitsFactory, kind, p_2.j()));
        receiver.f(getVisitsDefinition);
        new e_2(receiver, getVisitsDefinition);
        UploaderFactory refreshRangeFactory = UploaderFactory.INSTANCE;
        ws.a_2 refreshRangeDefinition = new ws.a_2(new us.a_2<>(registry.a(),
                g0_2.b(RefreshRangeUseCase.class), null,
                refreshRangeFactory, kind, p_2.j()));
        receiver.f(refreshRangeDefinition);
        new e_2(receiver, refreshRangeDefinition);
        ScannerFactory getVisitFactory = ScannerFactory.INSTANCE;
        ws.a_2 getVisitDefinition = new ws.a_2(new us.a_2<>(registry.a(),
                g0_2.b(GetVisitUseCase.class), null,
                getVisitFactory, kind, p_2.j()));
        receiver.f(getVisitDefinition);
        new e_2(receiver, getVisitDefinition);
        SignerFactory updateVisitFactory = SignerFactory.INSTANCE;
        ws.a_2 updateVisitDefinition = new ws.a_2(new us.a_2<>(registry.a(),
                g0_2.b(UpdateVisitUseCase.class), null,
                updateVisitFactory, kind, p_2.j()));
        receiver.f(updateVisitDefinition);
        new e_2(receiver, updateVisitDefinition);
        ValidatorFactory refreshAllRangesFactory = ValidatorFactory.INSTANCE;
        ws.a_2 refreshAllRangesDefinition = new ws.a_2(new us.a_2<>(registry.a(),
                g0_2.b(RefreshAllRangesUseCase.class), null,
                refreshAllRangesFactory, kind, p_2.j()));
        receiver.f(refreshAllRangesDefinition);
        new e_2(receiver, refreshAllRangesDefinition);
    }

    @Override
    public Object invoke(Object o) {
        // Any non-null argument that is not a ys.a_2 fails this cast with ClassCastException. The
        // return value is always d0_2.a.
        define((ys.a_2) o);
        return d0_2.a;
    }
}
