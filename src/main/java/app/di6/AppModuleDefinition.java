/*
 * Registers five singleton bindings in a Koin module, each pairing a type with one factory lambda
 * from this package: Dispatcher with HttpClientFactory, FsdApiProvider with
 * VisitRepositoryFactory, CorrelationIdInterceptor with UseCaseFactory, ContextService with
 * ContextServiceFactory and ContactApi with ComponentFactory. Koin calls invoke with the module
 * being built, which casts it and runs declare. Each block builds a root-scope BeanDefinition,
 * wraps it in a SingleInstanceFactory and indexes it under its type, then prepares it for eager
 * creation only if the module asks. The factories look up their dependencies by type when they
 * run, so the order of these blocks need not follow dependency order.
 */
package app.di6;

import org.koin.core.registry.ScopeRegistry;

import api.ContactApi;
import app.network2.FsdApiProvider;
import net.quameren.CorrelationIdInterceptor;
import services.ContextService;

import kotlin.Unit;

import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import okhttp3.Dispatcher;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.module.Module;

/**
 * Arity 1, passed to Lambda in the constructor, matches the single Module argument that invoke
 * receives.
 */
public final class AppModuleDefinition extends Lambda implements Function1 {
    /**
     * Shared instance that AppModule hands to ModuleDSLKt.module.
     */
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    // Each definition is registered as a singleton in the root scope of the module.
    public final void declare(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        HttpClientFactory httpClientFactory = HttpClientFactory.INSTANCE;
        ScopeRegistry.Companion qualifier = ScopeRegistry.Companion;
        Kind kind = Kind.Singleton;

        // BeanDefinition arguments in order are: the root scope qualifier, the bound class
        // Dispatcher, a null qualifier, the factory lambda, the Singleton kind, and an empty list
        // of extra bound types.
        SingleInstanceFactory httpClientInstance = new SingleInstanceFactory(new BeanDefinition(qualifier.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Dispatcher.class), null, httpClientFactory, kind, CollectionsKt.emptyList()));
        // Indexing under the primary type is what lets a later scope lookup by Dispatcher's class
        // reach this factory.
        module.indexPrimaryType(httpClientInstance);
        // indexPrimaryType always adds the definition; prepareForCreationAtStart runs only when module.get_createdAtStart() is true.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(httpClientInstance);
        }
        new KoinDefinition(module, httpClientInstance);



        VisitRepositoryFactory visitRepositoryFactory = VisitRepositoryFactory.INSTANCE;
        ScopeRegistry.Companion qualifierRepo = ScopeRegistry.Companion;
        Kind kindRepo = Kind.Singleton;

        // FsdApiProvider's factory resolves Dispatcher, CorrelationIdInterceptor, ContextService,
        // NetworkBase and ServiceConfig from the scope. Only the first three are bound in this
        // module.
        SingleInstanceFactory repoProvider = new SingleInstanceFactory(new BeanDefinition(qualifierRepo.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FsdApiProvider.class), null, visitRepositoryFactory, kindRepo, CollectionsKt.emptyList()));
        module.indexPrimaryType(repoProvider);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(repoProvider);
        }
        new KoinDefinition(module,repoProvider);


        UseCaseFactory useCaseFactory = UseCaseFactory.INSTANCE;
        ScopeRegistry.Companion qualifieruc = ScopeRegistry.Companion;
        Kind kinduc = Kind.Singleton;

        // UseCaseFactory builds this interceptor from the ContactApi binding below, so resolving
        // it first creates the ComponentFactory singleton.
        SingleInstanceFactory usecaseProvider = new SingleInstanceFactory(new BeanDefinition(qualifieruc.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CorrelationIdInterceptor.class), null, useCaseFactory, kinduc, CollectionsKt.emptyList()));
        module.indexPrimaryType(usecaseProvider);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(usecaseProvider);
        }
        new KoinDefinition(module,usecaseProvider);



        ContextServiceFactory contextServiceFactory = ContextServiceFactory.INSTANCE;
        ScopeRegistry.Companion qualifiercs = ScopeRegistry.Companion;
        Kind kindcs = Kind.Singleton;

        // ContextServiceFactory builds this from the Context it resolves from the same scope.
        SingleInstanceFactory contextServiceProvider = new SingleInstanceFactory(new BeanDefinition(qualifiercs.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContextService.class), null, contextServiceFactory, kindcs, CollectionsKt.emptyList()));
        module.indexPrimaryType(contextServiceProvider);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contextServiceProvider);
        }
        new KoinDefinition(module,contextServiceProvider);


        ComponentFactory componentFactory = ComponentFactory.INSTANCE;
        ScopeRegistry.Companion qualifiercomp = ScopeRegistry.Companion;
        Kind kindcomp = Kind.Singleton;

        // ContactApi is served by ComponentFactory's SessionIdGenerator, so every get of
        // ContactApi in this scope, UseCaseFactory's included, receives that one object.
        SingleInstanceFactory componentProvider = new SingleInstanceFactory(new BeanDefinition(qualifiercomp.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContactApi.class), null, componentFactory, kindcomp, CollectionsKt.emptyList()));
        module.indexPrimaryType(componentProvider);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(componentProvider);
        }
        new KoinDefinition(module,componentProvider);



    }

    public AppModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        Module module = (Module) p1;
        declare(module);
        return Unit.INSTANCE;
    }
}
