/*
 * Builds a single Koin module that tells the container how to construct technician,
 * visit-technician, appointment-technician and contact-action objects. ModuleDSLKt.module hands a
 * new Module to ModuleConfig. Its declareModules creates one BeanDefinition per type, wraps each
 * in an instance factory, indexes it under its primary class, qualifier and root scope, and
 * finally pulls in the details module. Each definition's lambda runs only when Koin needs an
 * instance, and it resolves its constructor arguments from the same scope, so the definitions form
 * a chain: VisitTechnicians needs app.technicians2.TechnicianRepository, which is built from the
 * techniciandata DAO and repository. All definitions are factories except the session checker,
 * which is a singleton.
 */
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
import app.technician.TechnicianCheckDao;
import techniciancheck.TechnicianSessionChecker;
import login.LoginFlow;
import kotlin.Unit;
import techniciandata.TechnicianDao;
import techniciandata.TechnicianRepository;
import contactpolicy.ContactActionPolicy;
import tf.UserInfoRepository;
import technicians.session.TechnicianRepositoryImpl;
import technicians.session.TechnicianSessionCheckerImpl;
import userinfo.UserInfoUseCase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import kotlin.collections.CollectionsKt;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

/**
 * Holds the module in a static field, so its definitions are declared once, during class
 * initialization.
 */
public final class DiModule {
    /**
     * The false first argument is the module's createdAtStart flag; module() creates the Module
     * and runs ModuleConfig on it before the result is stored here.
     */
    public static final Module appModule = ModuleDSLKt.module(false, new ModuleConfig());

    /**
     * Returns the instance built during class initialization; every call yields the same object.
     */
    public static final Module getAppModule() {
        return appModule;
    }

    /**
     * Kotlin function object for the module DSL: super(1) declares arity one, and invoke adapts
     * the untyped call to declareModules.
     */
    public static final class ModuleConfig extends Lambda implements Function1 {
        public ModuleConfig() {
            super(1);
        }

        /**
         * Registers ten definitions by reusing the same locals; a value not reassigned in a block
         * is inherited from the block before it, so kind in particular must be set wherever it
         * changes.
         */
        public void declareModules(Module module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // Each definition is placed in the root scope through this companion, so instances are
            // looked up from Koin's global scope.
            ScopeRegistry.Companion registry = ScopeRegistry.Companion;

            StringQualifier scopeQualifier = registry.getRootScopeQualifier();
            // Set once here and reused by the following blocks; it stays Factory until the
            // session-checker block switches to Singleton.
            Kind kind = Kind.Factory;
            // An empty list means the definition is indexed only under its primary class, so a
            // presenter below is found through its definition as ContactActionPresenter, not as
            // VisitTechniciansPresenter.
            List secondaryTypes = CollectionsKt.emptyList();
            // The key is the imported techniciandata.TechnicianDao, while the lambda returns
            // app.technician.TechnicianRepository wrapping app.technician.TechnicianDao; several
            // classes here share simple names across packages, so check each package before
            // editing a type.
            BeanDefinition definition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(TechnicianDao.class), null,
                    new Function2<Scope, ParametersHolder, TechnicianDao>() {
                        // Runs on every request for this type; the passed parameters are ignored
                        // and the dependency comes from the calling scope.
                        public TechnicianDao invoke(Scope scope, ParametersHolder it) {
                            Intrinsics.checkNotNullParameter(scope, "$this$factory");
                            Intrinsics.checkNotNullParameter(it, "it");
                            return new app.technician.TechnicianRepository((app.technician.TechnicianDao)scope.get(Reflection.getOrCreateKotlinClass(app.technician.TechnicianDao.class), null, null));
                        }
                    }, kind, secondaryTypes);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(definition);
            // Adds the factory to the module's index under its class, qualifier and scope key;
            // without it the definition cannot be resolved.
            module.indexPrimaryType(instanceFactory);
            // The KoinDefinition is only the DSL's return value and is dropped at once; no binding
            // or other option is attached.
            new KoinDefinition(module, instanceFactory);

            // Two definitions share the primary type ContactActionPresenter; their type
            // qualifiers, the concrete presenter classes, keep their index keys distinct, so a
            // lookup has to pass the matching TypeQualifier to choose one.
            TypeQualifier typeQualifier = new TypeQualifier(Reflection.getOrCreateKotlinClass(VisitTechniciansPresenter.class));
            scopeQualifier = registry.getRootScopeQualifier();
            secondaryTypes = CollectionsKt.emptyList();
            definition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(ContactActionPresenter.class), typeQualifier,
                    new Function2<Scope, ParametersHolder, ContactActionPresenter>() {
                        @Override
                        public ContactActionPresenter invoke(Scope scope, ParametersHolder it) {
                            Intrinsics.checkNotNullParameter(scope, "$this$factory");
                            Intrinsics.checkNotNullParameter(it, "it");
                            // Both arguments come from unqualified lookups; VisitTechnicians is a
                            // factory declared further down, so each presenter receives its own
                            // fresh copy.
                            return new VisitTechniciansPresenter((VisitTechnicians)scope.get(Reflection.getOrCreateKotlinClass(VisitTechnicians.class), null, null),
                                    (ContactActionPolicy)scope.get(Reflection.getOrCreateKotlinClass(ContactActionPolicy.class), null, null));
                        }
                    }, kind, secondaryTypes);
            instanceFactory = new FactoryInstanceFactory(definition);
            module.indexPrimaryType(instanceFactory);
            new KoinDefinition(module, instanceFactory);

            // Same primary type as the previous block, told apart only by this qualifier; reusing
            // the other presenter class here would make the two keys collide.
            typeQualifier = new TypeQualifier(Reflection.getOrCreateKotlinClass(HistoricalAppointmentTechniciansPresenter.class));
            kind = Kind.Factory;
            scopeQualifier = registry.getRootScopeQualifier();
            secondaryTypes = CollectionsKt.emptyList();
            definition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(ContactActionPresenter.class), typeQualifier,
                    new Function2<Scope, ParametersHolder, ContactActionPresenter>() {
                        @Override
                        public ContactActionPresenter invoke(Scope scope, ParametersHolder it) {
                            Intrinsics.checkNotNullParameter(scope, "$this$factory");
                            Intrinsics.checkNotNullParameter(it, "it");
                            // Differs from the visit presenter only in its first dependency,
                            // AppointmentTechniciansUseCase, which is also a factory declared
                            // below.
                            return new HistoricalAppointmentTechniciansPresenter((AppointmentTechniciansUseCase)scope.get(Reflection.getOrCreateKotlinClass(AppointmentTechniciansUseCase.class), null, null),
                                    (ContactActionPolicy)scope.get(Reflection.getOrCreateKotlinClass(ContactActionPolicy.class), null, null));
                        }
                    }, kind, secondaryTypes);
            instanceFactory = new FactoryInstanceFactory(definition);
            module.indexPrimaryType(instanceFactory);
            new KoinDefinition(module, instanceFactory);

            scopeQualifier = registry.getRootScopeQualifier();
            secondaryTypes = CollectionsKt.emptyList();
            // Registers techniciandata.TechnicianRepository backed by FsdApiProvider; the sync
            // repository further down takes this instance as its second argument.
            definition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(TechnicianRepository.class), null,
                    new Function2<Scope, ParametersHolder, TechnicianRepository>() {
                        public TechnicianRepository invoke(Scope scope, ParametersHolder it) {
                            Intrinsics.checkNotNullParameter(scope, "$this$factory");
                            Intrinsics.checkNotNullParameter(it, "it");
                            return new TechnicianRepositoryImpl((FsdApiProvider)scope.get(Reflection.getOrCreateKotlinClass(FsdApiProvider.class), null, null));
                        }
                    }, kind, secondaryTypes);
            instanceFactory = new FactoryInstanceFactory(definition);
            module.indexPrimaryType(instanceFactory);
            new KoinDefinition(module, instanceFactory);

            scopeQualifier = registry.getRootScopeQualifier();
            secondaryTypes = CollectionsKt.emptyList();
            definition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(VisitTechnicians.class), null,
                    new Function2<Scope, ParametersHolder, VisitTechnicians>() {
                        public VisitTechnicians invoke(Scope scope, ParametersHolder it) {
                            Intrinsics.checkNotNullParameter(scope, "$this$factory");
                            Intrinsics.checkNotNullParameter(it, "it");
                            // The three arguments are fetched when the lambda runs, not when it is
                            // declared, which is why app.technicians2.TechnicianRepository can be
                            // used here before its definition appears later in this method.
                            return new VisitTechnicians((VisitStore)scope.get(Reflection.getOrCreateKotlinClass(VisitStore.class), null, null),
                                    (app.technicians2.TechnicianRepository)scope.get(Reflection.getOrCreateKotlinClass(app.technicians2.TechnicianRepository.class), null, null),
                                    (UserInfoRepository)scope.get(Reflection.getOrCreateKotlinClass(UserInfoRepository.class), null, null));
                        }
                    }, kind, secondaryTypes);
            instanceFactory = new FactoryInstanceFactory(definition);
            module.indexPrimaryType(instanceFactory);
            new KoinDefinition(module, instanceFactory);

            scopeQualifier = registry.getRootScopeQualifier();
            secondaryTypes = CollectionsKt.emptyList();
            definition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(AppointmentTechniciansUseCase.class), null,
                    new Function2<Scope, ParametersHolder, AppointmentTechniciansUseCase>() {
                        public AppointmentTechniciansUseCase invoke(Scope scope, ParametersHolder it) {
                            Intrinsics.checkNotNullParameter(scope, "$this$factory");
                            Intrinsics.checkNotNullParameter(it, "it");
                            // Takes the same two repositories as AppointmentTechnicians below plus
                            // UserInfoRepository, each resolved anew on every request.
                            return new AppointmentTechniciansUseCase((HistoricalAppointmentRepository)scope.get(Reflection.getOrCreateKotlinClass(HistoricalAppointmentRepository.class), null, null),
                                    (app.technicians2.TechnicianRepository)scope.get(Reflection.getOrCreateKotlinClass(app.technicians2.TechnicianRepository.class), null, null),
                                    (UserInfoRepository)scope.get(Reflection.getOrCreateKotlinClass(UserInfoRepository.class), null, null));
                        }
                    }, kind, secondaryTypes);
            instanceFactory = new FactoryInstanceFactory(definition);
            module.indexPrimaryType(instanceFactory);
            new KoinDefinition(module, instanceFactory);

            scopeQualifier = registry.getRootScopeQualifier();
            secondaryTypes = CollectionsKt.emptyList();
            definition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(AppointmentTechnicians.class), null,
                    new Function2<Scope, ParametersHolder, AppointmentTechnicians>() {
                        public AppointmentTechnicians invoke(Scope scope, ParametersHolder it) {
                            Intrinsics.checkNotNullParameter(scope, "$this$factory");
                            Intrinsics.checkNotNullParameter(it, "it");
                            return new AppointmentTechnicians((HistoricalAppointmentRepository)scope.get(Reflection.getOrCreateKotlinClass(HistoricalAppointmentRepository.class), null, null),
                                    (app.technicians2.TechnicianRepository)scope.get(Reflection.getOrCreateKotlinClass(app.technicians2.TechnicianRepository.class), null, null));
                        }
                    }, kind, secondaryTypes);
            instanceFactory = new FactoryInstanceFactory(definition);
            module.indexPrimaryType(instanceFactory);
            new KoinDefinition(module, instanceFactory);

            scopeQualifier = registry.getRootScopeQualifier();
            secondaryTypes = CollectionsKt.emptyList();
            // Binds app.technicians2.TechnicianRepository, which the three definitions above
            // depend on, to TechnicianSyncRepository.
            definition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(app.technicians2.TechnicianRepository.class), null,
                    new Function2<Scope, ParametersHolder, app.technicians2.TechnicianRepository>() {
                        public app.technicians2.TechnicianRepository invoke(Scope scope, ParametersHolder it) {
                            Intrinsics.checkNotNullParameter(scope, "$this$factory");
                            Intrinsics.checkNotNullParameter(it, "it");
                            // Combines the DAO from the first block with the API-backed repository
                            // from the fourth; since both are factories, each request here builds
                            // new instances of them as well.
                            return new TechnicianSyncRepository((TechnicianDao)scope.get(Reflection.getOrCreateKotlinClass(TechnicianDao.class), null, null),
                                    (TechnicianRepository)scope.get(Reflection.getOrCreateKotlinClass(TechnicianRepository.class), null, null));
                        }
                    }, kind, secondaryTypes);
            instanceFactory = new FactoryInstanceFactory(definition);
            module.indexPrimaryType(instanceFactory);
            new KoinDefinition(module, instanceFactory);

            // From here kind is Singleton; only the session checker is built with it before the
            // reset below.
            kind = Kind.Singleton;
            scopeQualifier = registry.getRootScopeQualifier();
            secondaryTypes = CollectionsKt.emptyList();
            // Only one TechnicianSessionCheckerImpl is created, so its dependencies are resolved
            // once and the TechnicianCheckDao it holds stays the same object although that type is
            // a factory.
            definition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(TechnicianSessionChecker.class), null,
                    new Function2<Scope, ParametersHolder, TechnicianSessionChecker>() {
                        public TechnicianSessionChecker invoke(Scope scope, ParametersHolder it) {
                            Intrinsics.checkNotNullParameter(scope, "$this$single");
                            Intrinsics.checkNotNullParameter(it, "it");
                            return new TechnicianSessionCheckerImpl((UserInfoUseCase)scope.get(Reflection.getOrCreateKotlinClass(UserInfoUseCase.class), null, null),
                                    (TechnicianCheckDao)scope.get(Reflection.getOrCreateKotlinClass(TechnicianCheckDao.class), null, null),
                                    (LoginFlow)scope.get(Reflection.getOrCreateKotlinClass(LoginFlow.class), null, null),
                                    (DateHelper)scope.get(Reflection.getOrCreateKotlinClass(DateHelper.class), null, null));
                        }
                    }, kind, secondaryTypes);
            // The singleton is wrapped in SingleInstanceFactory rather than FactoryInstanceFactory like the factories; kind and
            // wrapper change together.
            SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(definition);
            module.indexPrimaryType(singleInstanceFactory);
            // Modules created at start also instantiate the singleton eagerly
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(singleInstanceFactory);
            }
            new KoinDefinition(module, singleInstanceFactory);

            scopeQualifier = registry.getRootScopeQualifier();
            // Restores Factory before the DAO definition; without this reset that definition would
            // carry Kind.Singleton while wrapped in FactoryInstanceFactory, so its declared kind
            // and its instance behavior would disagree.
            kind = Kind.Factory;
            secondaryTypes = CollectionsKt.emptyList();
            // Registers app.technician.TechnicianCheckDao, the type the session checker requests,
            // backed by TechnicianCheckPreference.
            definition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(TechnicianCheckDao.class), null,
                    new Function2<Scope, ParametersHolder, TechnicianCheckDao>() {
                        public TechnicianCheckDao invoke(Scope scope, ParametersHolder it) {
                            Intrinsics.checkNotNullParameter(scope, "$this$factory");
                            Intrinsics.checkNotNullParameter(it, "it");
                            // androidContext reads the Android Context registered with Koin, so
                            // this factory requires one to have been supplied at startup.
                            return new TechnicianCheckPreference(ModuleExtKt.androidContext(scope));
                        }
                    }, kind, secondaryTypes);
            instanceFactory = new FactoryInstanceFactory(definition);
            module.indexPrimaryType(instanceFactory);
            new KoinDefinition(module, instanceFactory);

            // The visit details screen's definitions (DetailsModule.kt) come with this module.
            module.includes(DetailsModuleKt.getDetailsModule());
        }

        /**
         * The argument is cast to Module, so any other type throws ClassCastException; the return
         * value is always Unit.INSTANCE.
         */
        public Object invoke(Object p1) {
            this.declareModules((Module)p1);
            return Unit.INSTANCE;
        }
    }
}
