/*
 * Builds the Koin module that wires the tracking actions, tracking listener, connection manager,
 * environment store, gateway data provider and dispatcher provider. Koin calls invoke with the
 * module being filled, and defineModules adds each binding in turn. Each binding is a
 * BeanDefinition naming the bound type, its definition lambda and its kind, wrapped in a factory
 * or singleton instance factory and indexed by type. The definition lambdas resolve their
 * dependencies from the scope only when an instance is requested, so the order of registration
 * here does not limit which bindings may depend on which.
 */
package app.di7;

import connection.ConnectionManager;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

import platform.EnvironmentStore;
import app.common.api.FsdIotGatewayDataProvider;

import dispatchers.DispatcherProvider;

import tracking.LocationTrackingListener;

import app.tracking.actions.LocationUpdateAction;
import app.tracking.actions.StartTrackingAction;
import app.tracking.actions.StopTrackingAction;

/**
 * Registers eight bindings in the root scope. Each one pairs a bound type with the definition
 * lambda that builds it.
 */
public final class AppModuleDefinitions extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * Shared instance that AppModules passes to ModuleDSLKt.module.
     */
    public static final AppModuleDefinitions INSTANCE = new AppModuleDefinitions();

    public AppModuleDefinitions() {
        // Arity 1, because the lambda takes the Module being filled.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Module module) {
        defineModules(module);
        return Unit.INSTANCE;
    }

    public final void defineModules(Module module) {
        // Kind.Factory means each lookup of LocationTrackingListener builds a new
        // TechnicianTrackingPublisher, so each of the three tracking actions below gets its own.
        BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationTrackingListener.class), null, ContactHistoryRepositoryDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
        // indexPrimaryType maps the bound type in the root scope to this instance factory; without
        // it the definition could not be found by type.
        module.indexPrimaryType(instanceFactory);
        new KoinDefinition(module, instanceFactory);
        // Kind.Singleton means the first lookup of ConnectionManager builds one IotGatewayService
        // that later lookups share, including those made for every TechnicianTrackingPublisher.
        BeanDefinition initializedDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ConnectionManager.class), null, TokenStoreDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory instanceFactory2 = new SingleInstanceFactory(initializedDefinition);
        module.indexPrimaryType(instanceFactory2);
        // Singletons are created eagerly when the module is marked createdAtStart
        if (module.get_createdAtStart()) {
            // AppModules builds this module with createdAtStart false, so this branch and the one
            // below are skipped and these singletons are built on first use.
            module.prepareForCreationAtStart(instanceFactory2);
        }
        new KoinDefinition(module, instanceFactory2);
        // As a singleton, EnvironmentStore gives the IotGatewayService and any other consumer the
        // same EnvironmentSelector.
        BeanDefinition beanDefinition3 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EnvironmentStore.class), null, ContactHistoryServiceDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory instanceFactory3 = new SingleInstanceFactory(beanDefinition3);
        module.indexPrimaryType(instanceFactory3);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory3);
        }
        new KoinDefinition(module, instanceFactory3);
        // Each of the three tracking actions is a factory and asks for a LocationTrackingListener
        // when it is built.
        BeanDefinition beanDefinition4 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationUpdateAction.class), null, ObdaBexCacheDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory instanceFactory4 = new FactoryInstanceFactory(beanDefinition4);
        module.indexPrimaryType(instanceFactory4);
        new KoinDefinition(module, instanceFactory4);
        BeanDefinition beanDefinition5 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StopTrackingAction.class), null, ObdaBexRepositoryDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory instanceFactory5 = new FactoryInstanceFactory(beanDefinition5);
        module.indexPrimaryType(instanceFactory5);
        new KoinDefinition(module, instanceFactory5);
        BeanDefinition beanDefinition6 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StartTrackingAction.class), null, VehicleRemoteSourceDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory instanceFactory6 = new FactoryInstanceFactory(beanDefinition6);
        module.indexPrimaryType(instanceFactory6);
        new KoinDefinition(module, instanceFactory6);
        // Each lookup builds a new IotGatewayDataProvider, yet all of them share the singleton
        // DispatcherProvider registered next.
        BeanDefinition beanDefinition7 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FsdIotGatewayDataProvider.class), null, ObdaBexServiceDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory instanceFactory7 = new FactoryInstanceFactory(beanDefinition7);
        module.indexPrimaryType(instanceFactory7);
        new KoinDefinition(module, instanceFactory7);
        // One DispatcherProvider for the gateway data provider and the tracking workers.
        BeanDefinition beanDefinition8 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, DispatcherProviderDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory instanceFactory8 = new SingleInstanceFactory(beanDefinition8);
        module.indexPrimaryType(instanceFactory8);
        new KoinDefinition(module, instanceFactory8);
    }
}
