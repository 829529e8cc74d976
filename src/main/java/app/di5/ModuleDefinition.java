/*
 * Declares the Koin definitions for this package. When Koin's module builder runs this lambda on a
 * Module, defineModule registers each lambda class under the type it serves, either as a Factory,
 * which makes a new instance per lookup, or as a Singleton, which makes one instance on the first
 * lookup. Nothing is resolved during registration; each definition fetches its dependencies only
 * when its lambda runs, so the order of registration does not set the order of construction. Every
 * definition sits in the root scope with no name qualifier. Three singletons also get a bound
 * type, so an interface lookup returns the same instance.
 */
package app.di5;

import android.content.SharedPreferences;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

import com.telmera.fsdapp.ui.dashboard.adapter.DashboardViewPagerAdapter;

import org.koin.dsl.DefinitionBindingKt;

import app.login.LoginStrategyStore;
import app.login.SharedPreferencesLoginStrategyStore;

import app.auth.strategy.LoginStrategyRepository;
import app.auth.strategy.LoginStrategyRepositoryImpl;

import fn.TokenSource;
import fn.TokenStore;

import app.performance.PerformanceListener;

import util.media.ReceiverRegistrar;
import util.media.TextHighlighter;

import java.util.List;

import jm.AuthRepository;

import app.callbacks.SessionState;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import sync.CanSyncAttachmentsUseCase;

import lj.IotGateway;
import lj.LocationClientFactory;

import kotlin.Unit;

import mb.ConnectivityObserver;
import app.common.api.DeviceUtils;
import mb.NetworkUtil;

import kotlin.collections.CollectionsKt;

import app.presenters.PresenterProvider;

import sc.UserInfoService;

import ti.MainContract;
import ti.ObdaBexTooltipContract;

import tf.UserInfoRepository;

import userinfo.GetUserInfoUseCase;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.definition.Kind;

import vf.NetworkStateProvider;

import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.common2.DateHelper;

import org.koin.core.module.Module;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Raw Function1 over Module. invoke only forwards to defineModule and returns Unit, which is the
 * shape the module DSL expects for its declaration lambda.
 */
public final class ModuleDefinition extends Lambda implements Function1 {

    /**
     * Stateless, so this one shared instance serves every module build.
     */
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    public ModuleDefinition() {
        // Arity 1: the receiving Module.
        super(1);
    }

    public final void defineModule(Module module) {
        // The name string only appears in the exception message when the module is null.
        Intrinsics.checkNotNullParameter(module, "$this$module");

        // Presentation presenters dependencies
        Function2 dashboardPresenterFactory = DashboardViewModelFactory.INSTANCE;
        // The companion is fetched once and reused for every qualifier below.
        ScopeRegistry.Companion qualifierCompanion = ScopeRegistry.Companion;
        // getRootScopeQualifier gives the root scope's qualifier, so this and every later
        // definition live in the root scope.
        StringQualifier dashboardQualifier = qualifierCompanion.getRootScopeQualifier();
        // Factory kind: the instance factory calls the lambda on every get and keeps nothing.
        // Every factory definition below reuses this value.
        Kind dependencyKind = Kind.Factory;
        // No secondary types at construction. Extra types are added afterwards through bind, where
        // needed.
        List classList = CollectionsKt.emptyList();
        // The arguments are scope qualifier, primary type, name qualifier, definition lambda, kind
        // and secondary types. A null name means lookups need no name. The MainContract lambda
        // needs AuthRepository and NetworkUtil, which are registered further down; this works
        // because nothing is resolved until the first get.
        BeanDefinition beanDefinition = new BeanDefinition(dashboardQualifier,
                Reflection.getOrCreateKotlinClass(MainContract.class),
                null, dashboardPresenterFactory, dependencyKind,
                classList);
        // FactoryInstanceFactory runs the lambda anew on each get, so two injections of
        // MainContract yield two MainPresenter objects.
        FactoryInstanceFactory factoryInstanceFactory = new FactoryInstanceFactory(beanDefinition);
        // Files the instance factory under a key built from the primary type, the null name
        // qualifier and the root scope qualifier. A get of MainContract finds the definition
        // through that key.
        module.indexPrimaryType(factoryInstanceFactory);
        // The KoinDefinition handle only matters for chaining bind. Here it is dropped, because
        // indexPrimaryType has already completed the registration.
        new KoinDefinition(module, factoryInstanceFactory);

        Function2 dashboardLauncherFactory = DashboardRouterFactory.INSTANCE;
        StringQualifier dashboardLauncherQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList2 = CollectionsKt.emptyList();
        // ObdaBexTooltipContract is served by DashboardRouterFactory, also as a Factory, reusing
        // dependencyKind.
        BeanDefinition beanDefinition3 = new BeanDefinition(dashboardLauncherQualifier,
                Reflection.getOrCreateKotlinClass(ObdaBexTooltipContract.class),
                null, dashboardLauncherFactory, dependencyKind, classList2);
        FactoryInstanceFactory factoryInstanceFactory3 = new FactoryInstanceFactory(beanDefinition3);
        module.indexPrimaryType(factoryInstanceFactory3);
        new KoinDefinition(module, factoryInstanceFactory3);

        // Adapters dependencies
        Function2 dashboardPagerAdapterFactory = DashboardPagerAdapterFactory.INSTANCE;
        StringQualifier dashboardPagerAdapterQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList3 = CollectionsKt.emptyList();
        // DashboardViewPagerAdapter is its own primary type. Its lambda reads a Context and a
        // FragmentManager from the lookup parameters, so each get must pass both. With the Factory
        // kind, each get builds an adapter for that call's pair.
        BeanDefinition beanDefinition4 = new BeanDefinition(dashboardPagerAdapterQualifier,
                Reflection.getOrCreateKotlinClass(DashboardViewPagerAdapter.class),
                null, dashboardPagerAdapterFactory, dependencyKind, classList3);
        FactoryInstanceFactory factoryInstanceFactory4 = new FactoryInstanceFactory(beanDefinition4);
        module.indexPrimaryType(factoryInstanceFactory4);
        new KoinDefinition(module, factoryInstanceFactory4);

        Function2 networkUtilSingle = SettingsSingleton.INSTANCE;
        // Singleton kind, reused by every single definition below. SingleInstanceFactory keeps the
        // first instance it builds and returns that instance on later gets.
        Kind dependencyKind1 = Kind.Singleton;
        StringQualifier networkUtilQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList13 = CollectionsKt.emptyList();
        // NetworkUtil resolves to one ConnectivityChecker, shared by MainPresenter and by every
        // ConnectivityListener that SyncServiceFactory builds.
        BeanDefinition beanDefinition22 = new BeanDefinition(networkUtilQualifier,
                Reflection.getOrCreateKotlinClass(NetworkUtil.class),
                null, networkUtilSingle, dependencyKind1, classList13);
        SingleInstanceFactory singleInstanceFactory2 = new SingleInstanceFactory(beanDefinition22);
        module.indexPrimaryType(singleInstanceFactory2);
        // ModuleKt builds this module with createdAtStart set to false, so this test is false and
        // the singleton is made on its first lookup. The same check follows every singleton below
        // with the same outcome.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(singleInstanceFactory2);
        }
        new KoinDefinition(module, singleInstanceFactory2);

        Function2 broadcastManagerSingle = PermissionCheckerSingleton.INSTANCE;
        StringQualifier broadcastManagerQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList5 = CollectionsKt.emptyList();
        // The LocalBroadcastManager singleton caches the manager for the Android context.
        // BatteryMonitorFactory injects it into every BroadcastEnabler.
        BeanDefinition beanDefinition5 = new BeanDefinition(broadcastManagerQualifier,
                Reflection.getOrCreateKotlinClass(LocalBroadcastManager.class),
                null, broadcastManagerSingle, dependencyKind1, classList5);
        SingleInstanceFactory singleInstanceFactory5 = new SingleInstanceFactory(beanDefinition5);
        module.indexPrimaryType(singleInstanceFactory5);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(singleInstanceFactory5);
        }
        new KoinDefinition(module, singleInstanceFactory5);

        Function2 batteryMonitorFactory = BatteryMonitorFactory.INSTANCE;
        StringQualifier batteryMonitorQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList6 = CollectionsKt.emptyList();
        // ReceiverRegistrar is a Factory: each lookup gets a new BroadcastEnabler, while the
        // LocalBroadcastManager inside it stays the singleton above.
        BeanDefinition beanDefinition6 = new BeanDefinition(batteryMonitorQualifier,
                Reflection.getOrCreateKotlinClass(ReceiverRegistrar.class),
                null, batteryMonitorFactory, dependencyKind, classList6);
        FactoryInstanceFactory factoryInstanceFactory6 = new FactoryInstanceFactory(beanDefinition6);
        module.indexPrimaryType(factoryInstanceFactory6);
        new KoinDefinition(module, factoryInstanceFactory6);

        Function2 syncServiceFactory = SyncServiceFactory.INSTANCE;
        StringQualifier syncServiceQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList7 = CollectionsKt.emptyList();
        // ConnectivityObserver factory: a new ConnectivityListener per get, each built on the
        // NetworkUtil singleton.
        BeanDefinition beanDefinition7 = new BeanDefinition(syncServiceQualifier,
                Reflection.getOrCreateKotlinClass(ConnectivityObserver.class),
                null, syncServiceFactory, dependencyKind, classList7);
        FactoryInstanceFactory factoryInstanceFactory7 = new FactoryInstanceFactory(beanDefinition7);
        module.indexPrimaryType(factoryInstanceFactory7);
        new KoinDefinition(module, factoryInstanceFactory7);

        Function2 telemetryFactory = TelemetryFactory.INSTANCE;
        StringQualifier telemetryQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList8 = CollectionsKt.emptyList();
        // UserInfoRepository, UserInfoService and GetUserInfoUseCase form a chain of three
        // factories. One get of GetUserInfoUseCase builds a UserInfoRepositoryImpl, which builds a
        // UserInfoDataSource, so within the chain only the NetworkStateProvider singleton is
        // shared between lookups.
        BeanDefinition beanDefinition8 = new BeanDefinition(telemetryQualifier,
                Reflection.getOrCreateKotlinClass(UserInfoRepository.class),
                null, telemetryFactory, dependencyKind, classList8);
        FactoryInstanceFactory factoryInstanceFactory8 = new FactoryInstanceFactory(beanDefinition8);
        module.indexPrimaryType(factoryInstanceFactory8);
        new KoinDefinition(module, factoryInstanceFactory8);

        Function2 routeServiceFactory = RouteServiceFactory.INSTANCE;
        StringQualifier routeServiceQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList9 = CollectionsKt.emptyList();
        // The UserInfoService lambda takes NetworkStateProvider, a singleton that is registered
        // further down.
        BeanDefinition beanDefinition9 = new BeanDefinition(routeServiceQualifier,
                Reflection.getOrCreateKotlinClass(UserInfoService.class),
                null, routeServiceFactory, dependencyKind, classList9);
        FactoryInstanceFactory factoryInstanceFactory9 = new FactoryInstanceFactory(beanDefinition9);
        module.indexPrimaryType(factoryInstanceFactory9);
        new KoinDefinition(module, factoryInstanceFactory9);

        Function2 tokenProviderFactory = TokenProviderFactory.INSTANCE;
        StringQualifier getUserInfoUseCaseQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList10 = CollectionsKt.emptyList();
        // A new GetUserInfoUseCase is made per get, over a fresh UserInfoRepository.
        BeanDefinition beanDefinition10 = new BeanDefinition(getUserInfoUseCaseQualifier,
                Reflection.getOrCreateKotlinClass(GetUserInfoUseCase.class),
                null, tokenProviderFactory, dependencyKind, classList10);
        FactoryInstanceFactory factoryInstanceFactory10 = new FactoryInstanceFactory(beanDefinition10);
        module.indexPrimaryType(factoryInstanceFactory10);
        new KoinDefinition(module, factoryInstanceFactory10);

        Function2 authRepositoryFactory = SessionFactory.INSTANCE;
        StringQualifier authRepositoryQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList11 = CollectionsKt.emptyList();
        // CanSyncAttachmentsUseCase comes from SessionFactory. Each get also runs
        // ApiClientFactory, which wraps a new BackgroundQueueAdapter around the WorkQueue.
        BeanDefinition beanDefinition11 = new BeanDefinition(authRepositoryQualifier,
                Reflection.getOrCreateKotlinClass(CanSyncAttachmentsUseCase.class),
                null, authRepositoryFactory, dependencyKind, classList11);
        FactoryInstanceFactory factoryInstanceFactory11 = new FactoryInstanceFactory(beanDefinition11);
        module.indexPrimaryType(factoryInstanceFactory11);
        new KoinDefinition(module, factoryInstanceFactory11);

        Function2 loginRepositoryFactory = VehicleRepositorySingleton.INSTANCE;
        StringQualifier authRepositoryQualifiers = qualifierCompanion.getRootScopeQualifier();
        List classList12 = CollectionsKt.emptyList();
        // AuthRepository is a Singleton built from NetworkBase, LoginStrategyRepository and
        // TokenStore. The last two resolve to the bound singletons below, so the repository holds
        // the same instances that other lookups receive.
        BeanDefinition beanDefinition12 = new BeanDefinition(authRepositoryQualifiers,
                Reflection.getOrCreateKotlinClass(AuthRepository.class),
                null, loginRepositoryFactory, dependencyKind1, classList12);
        SingleInstanceFactory singleInstanceFactory12 = new SingleInstanceFactory(beanDefinition12);
        module.indexPrimaryType(singleInstanceFactory12);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(singleInstanceFactory12);
        }
        new KoinDefinition(module, singleInstanceFactory12);

        Function2 locationServiceSingle = LocationServiceSingleton.INSTANCE;
        StringQualifier loginStrategyQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList15 = CollectionsKt.emptyList();
        // The primary type is the implementation class. A lookup of LoginStrategyRepository works
        // only because of the bind that follows.
        BeanDefinition beanDefinition16 = new BeanDefinition(loginStrategyQualifier,
                Reflection.getOrCreateKotlinClass(LoginStrategyRepositoryImpl.class),
                null, locationServiceSingle, dependencyKind1, classList15);
        SingleInstanceFactory singleInstanceFactory16 = new SingleInstanceFactory(beanDefinition16);
        module.indexPrimaryType(singleInstanceFactory16);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(singleInstanceFactory16);
        }
        KoinDefinition loginStrategyBuilder = new KoinDefinition(module, singleInstanceFactory16);
        // bind adds LoginStrategyRepository as a secondary type of the same SingleInstanceFactory,
        // so both types return one object.
        DefinitionBindingKt.bind(loginStrategyBuilder, Reflection.getOrCreateKotlinClass(LoginStrategyRepository.class));

        Function2 loginStrategyStoreSingle = PreferencesStoreSingleton.INSTANCE;
        StringQualifier loginStrategyStoreQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList16 = CollectionsKt.emptyList();
        // The store is registered under its concrete class and exposed through its interface by
        // the bind below.
        BeanDefinition beanDefinition17 = new BeanDefinition(loginStrategyStoreQualifier,
                Reflection.getOrCreateKotlinClass(SharedPreferencesLoginStrategyStore.class),
                null, loginStrategyStoreSingle, dependencyKind1, classList16);
        SingleInstanceFactory singleInstanceFactory17 = new SingleInstanceFactory(beanDefinition17);
        module.indexPrimaryType(singleInstanceFactory17);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(singleInstanceFactory17);
        }
        // After this bind, LoginStrategyStore lookups, such as the one in
        // LocationServiceSingleton, return this SharedPreferencesLoginStrategyStore.
        DefinitionBindingKt.bind(new KoinDefinition(module, singleInstanceFactory17),
                Reflection.getOrCreateKotlinClass(LoginStrategyStore.class));

        Function2 encryptedSharedPreferencesSingle = DefaultPreferencesSingleton.INSTANCE;
        StringQualifier sharedPreferencesQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList14 = CollectionsKt.emptyList();
        // The SharedPreferences singleton is the default preferences file, which
        // PreferencesStoreSingleton reads when the store is first looked up.
        BeanDefinition beanDefinition15 =
                new BeanDefinition(sharedPreferencesQualifier,
                        Reflection.getOrCreateKotlinClass(SharedPreferences.class),
                        null, encryptedSharedPreferencesSingle, dependencyKind1, classList14);
        SingleInstanceFactory singleInstanceFactory15 = new SingleInstanceFactory(beanDefinition15);
        module.indexPrimaryType(singleInstanceFactory15);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(singleInstanceFactory15);
        }
        new KoinDefinition(module, singleInstanceFactory15);

        Function2 tokenStoreSingle = EmptyRegistrySingleton.INSTANCE;
        StringQualifier tokenStoreQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList17 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition18 = new BeanDefinition(tokenStoreQualifier,
                Reflection.getOrCreateKotlinClass(TokenStore.class),
                null, tokenStoreSingle, dependencyKind1, classList17);
        SingleInstanceFactory singleInstanceFactory18 = new SingleInstanceFactory(beanDefinition18);
        module.indexPrimaryType(singleInstanceFactory18);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(singleInstanceFactory18);
        }
        KoinDefinition tokenSourceBuilder = new KoinDefinition(module, singleInstanceFactory18);
        // TokenStore is reachable both as TokenStore and as TokenSource, and both lookups yield
        // the instance built by EmptyRegistrySingleton.
        DefinitionBindingKt.bind(tokenSourceBuilder, Reflection.getOrCreateKotlinClass(TokenSource.class));

        Function2 presentMessageApiClientFactory = ApiClientFactory.INSTANCE;
        StringQualifier presentMessageApiClientQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList18 = CollectionsKt.emptyList();
        // SessionState is a Factory: each get makes a new BackgroundQueueAdapter.
        BeanDefinition beanDefinition19 = new BeanDefinition(presentMessageApiClientQualifier,
                Reflection.getOrCreateKotlinClass(SessionState.class),
                null, presentMessageApiClientFactory, dependencyKind, classList18);
        FactoryInstanceFactory factoryInstanceFactory19 = new FactoryInstanceFactory(beanDefinition19);
        module.indexPrimaryType(factoryInstanceFactory19);
        new KoinDefinition(module, factoryInstanceFactory19);

        Function2 networkStateProviderSingle = ClockSingleton.INSTANCE;
        StringQualifier networkStateProviderQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList19 = CollectionsKt.emptyList();
        // NetworkStateProvider is one ConnectivityMonitor, built with no dependencies and shared
        // by every UserInfoDataSource.
        BeanDefinition beanDefinition20 = new BeanDefinition(networkStateProviderQualifier,
                Reflection.getOrCreateKotlinClass(NetworkStateProvider.class),
                null, networkStateProviderSingle, dependencyKind1, classList19);
        SingleInstanceFactory singleInstanceFactory20 = new SingleInstanceFactory(beanDefinition20);
        module.indexPrimaryType(singleInstanceFactory20);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(singleInstanceFactory20);
        }
        new KoinDefinition(module, singleInstanceFactory20);

        Function2 dateHelperSingle = NetworkMonitorSingleton.INSTANCE;
        StringQualifier dateHelperQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList20 = CollectionsKt.emptyList();
        // DateHelper is one DateFormatter, bound to the Android context.
        BeanDefinition beanDefinition21 = new BeanDefinition(dateHelperQualifier,
                Reflection.getOrCreateKotlinClass(DateHelper.class),
                null, dateHelperSingle, dependencyKind1, classList20);
        SingleInstanceFactory singleInstanceFactory21 = new SingleInstanceFactory(beanDefinition21);
        module.indexPrimaryType(singleInstanceFactory21);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(singleInstanceFactory21);
        }
        new KoinDefinition(module, singleInstanceFactory21);

        Function2 linkStylerSingle = NotificationSingleton.INSTANCE;
        StringQualifier linkStylerQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList21 = CollectionsKt.emptyList();
        // TextHighlighter is one LinkStyler, bound to the Android context.
        BeanDefinition beanDefinition26 = new BeanDefinition(linkStylerQualifier,
                Reflection.getOrCreateKotlinClass(TextHighlighter.class),
                null, linkStylerSingle, dependencyKind1, classList21);
        SingleInstanceFactory singleInstanceFactory22 = new SingleInstanceFactory(beanDefinition26);
        module.indexPrimaryType(singleInstanceFactory22);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(singleInstanceFactory22);
        }
        new KoinDefinition(module, singleInstanceFactory22);

        Function2 fusedLocationClientProviderSingle = ReportSingleton.INSTANCE;
        StringQualifier fusedLocationClientProviderQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList22 = CollectionsKt.emptyList();
        // LocationClientFactory is a Singleton, so every LocationTracker from the IotGateway
        // factory below shares one FusedLocationClientProvider.
        BeanDefinition beanDefinition23 = new BeanDefinition(fusedLocationClientProviderQualifier,
                Reflection.getOrCreateKotlinClass(LocationClientFactory.class),
                null, fusedLocationClientProviderSingle, dependencyKind1,
                classList22);
        SingleInstanceFactory singleInstanceFactory23 = new SingleInstanceFactory(beanDefinition23);
        module.indexPrimaryType(singleInstanceFactory23);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(singleInstanceFactory23);
        }
        new KoinDefinition(module, singleInstanceFactory23);

        Function2 locationTrackingClientWrapperFactory = LocationTrackerFactory.INSTANCE;
        StringQualifier locationTrackingClientWrapperQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList23 = CollectionsKt.emptyList();
        // IotGateway factory. Its lambda reads the Context and the LocationUpdateListener from the
        // lookup parameters at positions 0 and 1, so every get must supply them in that order.
        BeanDefinition beanDefinition24 = new BeanDefinition(locationTrackingClientWrapperQualifier,
                Reflection.getOrCreateKotlinClass(IotGateway.class),
                null, locationTrackingClientWrapperFactory, dependencyKind,
                classList23);
        FactoryInstanceFactory factoryInstanceFactory24 = new FactoryInstanceFactory(beanDefinition24);
        module.indexPrimaryType(factoryInstanceFactory24);
        new KoinDefinition(module, factoryInstanceFactory24);

        Function2 deviceUtilsSingle = SchedulerSingleton.INSTANCE;
        StringQualifier deviceUtilsQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList24 = CollectionsKt.emptyList();
        // DeviceUtils is one DeviceInfoProvider, bound to the Android context.
        BeanDefinition beanDefinition25 = new BeanDefinition(deviceUtilsQualifier,
                Reflection.getOrCreateKotlinClass(DeviceUtils.class),
                null, deviceUtilsSingle, dependencyKind1, classList24);
        SingleInstanceFactory singleInstanceFactory25 = new SingleInstanceFactory(beanDefinition25);
        module.indexPrimaryType(singleInstanceFactory25);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(singleInstanceFactory25);
        }
        new KoinDefinition(module, singleInstanceFactory25);

        Function2 cacheSingle = CacheSingleton.INSTANCE;
        StringQualifier cacheQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList1 = CollectionsKt.emptyList();
        // PresenterProvider is one FirebasePerformanceProvider, which is also injected into the
        // PerformanceListener below.
        BeanDefinition beanDefinition27 = new BeanDefinition(cacheQualifier,
                Reflection.getOrCreateKotlinClass(PresenterProvider.class),
                null, cacheSingle, dependencyKind1, classList1);
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(beanDefinition27);
        module.indexPrimaryType(singleInstanceFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(singleInstanceFactory);
        }
        new KoinDefinition(module, singleInstanceFactory);

        Function2 cacheHolderSingle = CacheHolderSingleton.INSTANCE;
        StringQualifier cacheHolderQualifier = qualifierCompanion.getRootScopeQualifier();
        List classList25 = CollectionsKt.emptyList();
        // The PerformanceListener singleton wraps the PresenterProvider singleton. Being made
        // once, it keeps the provider from its first lookup for the container's life.
        BeanDefinition beanDefinition2 = new BeanDefinition(cacheHolderQualifier,
                Reflection.getOrCreateKotlinClass(PerformanceListener.class),
                null, cacheHolderSingle, dependencyKind1, classList25);
        SingleInstanceFactory singleInstanceFactory27 = new SingleInstanceFactory(beanDefinition2);
        module.indexPrimaryType(singleInstanceFactory27);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(singleInstanceFactory27);
        }
        new KoinDefinition(module, singleInstanceFactory27);
    }

    @Override
    public Object invoke(Object receiver) {
        // The cast assumes the DSL passes a Module; any other receiver throws ClassCastException.
        this.defineModule((Module) receiver);
        // Unit marks the declaration lambda as returning nothing.
        return Unit.INSTANCE;
    }
}
