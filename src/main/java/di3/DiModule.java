package di3;

import app.common2.DateHelper;
import app.contact.ContactActionPresenter;
import app.dispatch.AppointmentTechnicians;
import app.dispatch.AppointmentTechniciansUseCase;
import app.dispatch.VisitTechnicians;
import app.network2.FsdApiProvider;
import app.technician.TechnicianCheckPreference;
import app.technicians.HistoricalAppointmentTechniciansPresenter;
import app.technicians.VisitTechniciansPresenter;
import app.technicians3.TechnicianSyncRepository;
import app.visits.store.VisitStore;
import contacthistory.service.HistoricalAppointmentRepository;
import techniciancheck.TechnicianCheckDao;
import techniciancheck.TechnicianSessionChecker;
import login.LoginFlow;
import lo.d0_2;
import techniciandata.TechnicianDao;
import techniciandata.TechnicianRepository;
import contactpolicy.ContactActionPolicy;
import userinfodata.UserInfoRepository;
import technicians.session.TechnicianRemoteRepository;
import technicians.session.TechnicianSessionManager;
import userinfo.UserInfoUseCase;
import xo.l_2;
import xo.p_2;
import yo.g0_2;
import yo.r_2;
import yo.s_2;

import java.util.List;

/**
 * Holds the app module; every definition in it is declared in ModuleConfig.declareModules.
 */
public final class DiModule {
    /**
     * Built once at class initialization; getAppModule returns this same instance on every call.
     */
    public static final ys.a_2 appModule = dt.b_2.b(false, new ModuleConfig(), 1, null);

    public static final ys.a_2 getAppModule() {
        return appModule;
    }

    /**
     * The declarations run only when invoke is called with the module being built.
     */
    public static final class ModuleConfig extends s_2 implements l_2 {
        public ModuleConfig() {
            super(1);
        }

        /**
         * The local kind variable carries over from one definition to the next, and each
         * definition uses the last value assigned. A block moved past the Singleton switch changes
         * kind unless it resets the variable.
         */
        public void declareModules(ys.a_2 module) {
            r_2.f(module, "$this$module");
            bt.c_2.a_2 registry = bt.c_2.e;

            at.c_2 scopeQualifier = registry.a();
            us.d_2 kind = us.d_2.Factory;
            List secondaryTypes = mo.p_2.j();
            us.a_2 definition = new us.a_2(scopeQualifier, g0_2.b(TechnicianDao.class), null,
                    new p_2<ct.a_2, zs.a_2, TechnicianDao>() {
                        public TechnicianDao invoke(ct.a_2 scope, zs.a_2 it) {
                            r_2.f(scope, "$this$factory");
                            r_2.f(it, "it");
                            // Declared as techniciandata.TechnicianDao but built from
                            // app.technician.TechnicianRepository around an
                            // app.technician.TechnicianDao. The same simple names refer to
                            // different types here.
                            return new app.technician.TechnicianRepository((app.technician.TechnicianDao)scope.f(g0_2.b(app.technician.TechnicianDao.class), null, null));
                        }
                    }, kind, secondaryTypes);
            ws.a_2 instanceFactory = new ws.a_2(definition);
            module.f(instanceFactory);
            new us.e_2(module, instanceFactory);

            // The typeQualifier is the only argument that differs between the two
            // ContactActionPresenter definitions. A lookup must pass the qualifier of the wanted
            // presenter class.
            at.d_2 typeQualifier = new at.d_2(g0_2.b(VisitTechniciansPresenter.class));
            scopeQualifier = registry.a();
            secondaryTypes = mo.p_2.j();
            definition = new us.a_2(scopeQualifier, g0_2.b(ContactActionPresenter.class), typeQualifier,
                    new p_2<ct.a_2, zs.a_2, ContactActionPresenter>() {
                        @Override
                        public ContactActionPresenter invoke(ct.a_2 scope, zs.a_2 it) {
                            r_2.f(scope, "$this$factory");
                            r_2.f(it, "it");
                            return new VisitTechniciansPresenter((VisitTechnicians)scope.f(g0_2.b(VisitTechnicians.class), null, null),
                                    (ContactActionPolicy)scope.f(g0_2.b(ContactActionPolicy.class), null, null));
                        }
                    }, kind, secondaryTypes);
            instanceFactory = new ws.a_2(definition);
            module.f(instanceFactory);
            new us.e_2(module, instanceFactory);

            // Qualifier for the historical presenter; it must stay distinct from the
            // VisitTechniciansPresenter qualifier above.
            typeQualifier = new at.d_2(g0_2.b(HistoricalAppointmentTechniciansPresenter.class));
            kind = us.d_2.Factory;
            scopeQualifier = registry.a();
            secondaryTypes = mo.p_2.j();
            definition = new us.a_2(scopeQualifier, g0_2.b(ContactActionPresenter.class), typeQualifier,
                    new p_2<ct.a_2, zs.a_2, ContactActionPresenter>() {
                        @Override
                        public ContactActionPresenter invoke(ct.a_2 scope, zs.a_2 it) {
                            r_2.f(scope, "$this$factory");
                            r_2.f(it, "it");
                            return new HistoricalAppointmentTechniciansPresenter((AppointmentTechniciansUseCase)scope.f(g0_2.b(AppointmentTechniciansUseCase.class), null, null),
                                    (ContactActionPolicy)scope.f(g0_2.b(ContactActionPolicy.class), null, null));
                        }
                    }, kind, secondaryTypes);
            instanceFactory = new ws.a_2(definition);
            module.f(instanceFactory);
            new us.e_2(module, instanceFactory);

            scopeQualifier = registry.a();
            secondaryTypes = mo.p_2.j();
            definition = new us.a_2(scopeQualifier, g0_2.b(TechnicianRepository.class), null,
                    new p_2<ct.a_2, zs.a_2, TechnicianRepository>() {
                        public TechnicianRepository invoke(ct.a_2 scope, zs.a_2 it) {
                            r_2.f(scope, "$this$factory");
                            r_2.f(it, "it");
                            // techniciandata.TechnicianRepository resolves to the remote
                            // implementation, which needs FsdApiProvider.
                            return new TechnicianRemoteRepository((FsdApiProvider)scope.f(g0_2.b(FsdApiProvider.class), null, null));
                        }
                    }, kind, secondaryTypes);
            instanceFactory = new ws.a_2(definition);
            module.f(instanceFactory);
            new us.e_2(module, instanceFactory);

            scopeQualifier = registry.a();
            secondaryTypes = mo.p_2.j();
            definition = new us.a_2(scopeQualifier, g0_2.b(VisitTechnicians.class), null,
                    new p_2<ct.a_2, zs.a_2, VisitTechnicians>() {
                        public VisitTechnicians invoke(ct.a_2 scope, zs.a_2 it) {
                            r_2.f(scope, "$this$factory");
                            r_2.f(it, "it");
                            // VisitStore and UserInfoRepository are resolved from the scope but
                            // declared outside this module.
                            return new VisitTechnicians((VisitStore)scope.f(g0_2.b(VisitStore.class), null, null),
                                    (app.technicians2.TechnicianRepository)scope.f(g0_2.b(app.technicians2.TechnicianRepository.class), null, null),
                                    (UserInfoRepository)scope.f(g0_2.b(UserInfoRepository.class), null, null));
                        }
                    }, kind, secondaryTypes);
            instanceFactory = new ws.a_2(definition);
            module.f(instanceFactory);
            new us.e_2(module, instanceFactory);

            scopeQualifier = registry.a();
            secondaryTypes = mo.p_2.j();
            definition = new us.a_2(scopeQualifier, g0_2.b(AppointmentTechniciansUseCase.class), null,
                    new p_2<ct.a_2, zs.a_2, AppointmentTechniciansUseCase>() {
                        public AppointmentTechniciansUseCase invoke(ct.a_2 scope, zs.a_2 it) {
                            r_2.f(scope, "$this$factory");
                            r_2.f(it, "it");
                            return new AppointmentTechniciansUseCase((HistoricalAppointmentRepository)scope.f(g0_2.b(HistoricalAppointmentRepository.class), null, null),
                                    (app.technicians2.TechnicianRepository)scope.f(g0_2.b(app.technicians2.TechnicianRepository.class), null, null),
                                    (UserInfoRepository)scope.f(g0_2.b(UserInfoRepository.class), null, null));
                        }
                    }, kind, secondaryTypes);
            instanceFactory = new ws.a_2(definition);
            module.f(instanceFactory);
            new us.e_2(module, instanceFactory);

            scopeQualifier = registry.a();
            secondaryTypes = mo.p_2.j();
            definition = new us.a_2(scopeQualifier, g0_2.b(AppointmentTechnicians.class), null,
                    new p_2<ct.a_2, zs.a_2, AppointmentTechnicians>() {
                        public AppointmentTechnicians invoke(ct.a_2 scope, zs.a_2 it) {
                            r_2.f(scope, "$this$factory");
                            r_2.f(it, "it");
                            return new AppointmentTechnicians((HistoricalAppointmentRepository)scope.f(g0_2.b(HistoricalAppointmentRepository.class), null, null),
                                    (app.technicians2.TechnicianRepository)scope.f(g0_2.b(app.technicians2.TechnicianRepository.class), null, null));
                        }
                    }, kind, secondaryTypes);
            instanceFactory = new ws.a_2(definition);
            module.f(instanceFactory);
            new us.e_2(module, instanceFactory);

            scopeQualifier = registry.a();
            secondaryTypes = mo.p_2.j();
            definition = new us.a_2(scopeQualifier, g0_2.b(app.technicians2.TechnicianRepository.class), null,
                    new p_2<ct.a_2, zs.a_2, app.technicians2.TechnicianRepository>() {
                        public app.technicians2.TechnicianRepository invoke(ct.a_2 scope, zs.a_2 it) {
                            r_2.f(scope, "$this$factory");
                            r_2.f(it, "it");
                            // Combines the techniciandata DAO and remote repository declared
                            // above. VisitTechnicians and both appointment classes request this
                            // app.technicians2 type, not the remote repository directly.
                            return new TechnicianSyncRepository((TechnicianDao)scope.f(g0_2.b(TechnicianDao.class), null, null),
                                    (TechnicianRepository)scope.f(g0_2.b(TechnicianRepository.class), null, null));
                        }
                    }, kind, secondaryTypes);
            instanceFactory = new ws.a_2(definition);
            module.f(instanceFactory);
            new us.e_2(module, instanceFactory);

            // Only TechnicianSessionChecker uses the Singleton kind, and its lambda checks the
            // $this$single label instead of $this$factory.
            kind = us.d_2.Singleton;
            scopeQualifier = registry.a();
            secondaryTypes = mo.p_2.j();
            definition = new us.a_2(scopeQualifier, g0_2.b(TechnicianSessionChecker.class), null,
                    new p_2<ct.a_2, zs.a_2, TechnicianSessionChecker>() {
                        public TechnicianSessionChecker invoke(ct.a_2 scope, zs.a_2 it) {
                            r_2.f(scope, "$this$single");
                            r_2.f(it, "it");
                            return new TechnicianSessionManager((UserInfoUseCase)scope.f(g0_2.b(UserInfoUseCase.class), null, null),
                                    (TechnicianCheckDao)scope.f(g0_2.b(TechnicianCheckDao.class), null, null),
                                    (LoginFlow)scope.f(g0_2.b(LoginFlow.class), null, null),
                                    (DateHelper)scope.f(g0_2.b(DateHelper.class), null, null));
                        }
                    }, kind, secondaryTypes);
            // The singleton is wrapped in ws.e_2 rather than ws.a_2 like the factories; kind and
            // wrapper change together.
            ws.e_2 singleInstanceFactory = new ws.e_2(definition);
            module.f(singleInstanceFactory);
            // Modules created at start also instantiate the singleton eagerly
            if (module.e()) {
                module.g(singleInstanceFactory);
            }
            new us.e_2(module, singleInstanceFactory);

            scopeQualifier = registry.a();
            // Reset to Factory; without it TechnicianCheckDao would take the Singleton kind set
            // above.
            kind = us.d_2.Factory;
            secondaryTypes = mo.p_2.j();
            definition = new us.a_2(scopeQualifier, g0_2.b(TechnicianCheckDao.class), null,
                    new p_2<ct.a_2, zs.a_2, TechnicianCheckDao>() {
                        public TechnicianCheckDao invoke(ct.a_2 scope, zs.a_2 it) {
                            r_2.f(scope, "$this$factory");
                            r_2.f(it, "it");
                            // TechnicianCheckDao is backed by TechnicianCheckPreference, and
                            // TechnicianSessionManager above depends on it.
                            return new TechnicianCheckPreference(os.b_2.b(scope));
                        }
                    }, kind, secondaryTypes);
            instanceFactory = new ws.a_2(definition);
            module.f(instanceFactory);
            new us.e_2(module, instanceFactory);
        }

        /**
         * The argument is cast to ys.a_2, so any other type throws ClassCastException; the return
         * value is always d0_2.a.
         */
        public Object invoke(Object p1) {
            this.declareModules((ys.a_2)p1);
            return d0_2.a;
        }
    }
}
