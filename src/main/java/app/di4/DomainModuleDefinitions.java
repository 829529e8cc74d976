/*
 * Body of the domain Koin module: given a Module, it registers eight factory definitions. They
 * bind the dashboard presenter, the dashboard footer and header adapters, and five visit use
 * cases, each to one of the singleton factory lambdas in this package. Every definition uses the
 * root scope qualifier, no named qualifier and no secondary types, so lookups match on the bound
 * class alone, and since the eight classes are distinct none replaces another.
 */
package app.di4;

import org.koin.core.registry.ScopeRegistry;
import app.dashboard.DashboardPresenter;
import dashboardui.DashboardFooterAdapter;
import dashboardui.DashboardHeaderAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import app.visits.usecase.GetVisitUseCase;
import app.visits.usecase.GetVisitsUseCase;
import app.visits.usecase.RefreshAllRangesUseCase;
import app.visits.usecase.RefreshRangeUseCase;
import app.visits.usecase.UpdateVisitUseCase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

/**
 * Declared with raw Lambda and Function1, so invoke takes and returns Object and the argument type
 * is checked only by the cast there.
 */
public final class DomainModuleDefinitions extends Lambda implements Function1 {
    /**
     * DomainModules hands this shared instance to ModuleDSLKt.module as the module body.
     */
    public static final DomainModuleDefinitions INSTANCE = new DomainModuleDefinitions();

    public DomainModuleDefinitions() {
        // Arity 1: the one argument is the Module being filled.
        super(1);
    }

    /**
     * Registers eight definitions, each keyed by the class passed to Reflection.getOrCreateKotlinClass with a null third
     * argument. The class given there must match what that factory's invoke returns.
     */
    public final void define(Module receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$module");
        CoreServiceFactory presenterFactory = CoreServiceFactory.INSTANCE;
        // All eight BeanDefinitions share this kind, and each is wrapped in a
        // FactoryInstanceFactory, which creates a new object on every get instead of caching one.
        Kind kind = Kind.Factory;
        // registry.getRootScopeQualifier() is called afresh for each definition rather than once for all.
        ScopeRegistry.Companion registry = ScopeRegistry.Companion;
        // BeanDefinition arguments in order: scope qualifier, bound class, named qualifier (null),
        // factory lambda, kind, and secondary types; that list is empty, so the presenter is found
        // only as DashboardPresenter, never as DashboardPresenterImpl.
        FactoryInstanceFactory presenterDefinition = new FactoryInstanceFactory(new BeanDefinition<>(registry.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(DashboardPresenter.class), null,
                presenterFactory, kind, CollectionsKt.emptyList()));
        // Each definition is handed to receiver.indexPrimaryType before KoinDefinition wraps it. None of the KoinDefinition objects are
        // kept.
        receiver.indexPrimaryType(presenterDefinition);
        new KoinDefinition(receiver, presenterDefinition);
        SessionFactory footerFactory = SessionFactory.INSTANCE;
        // SessionFactory and TokenFactory read a DashboardActionListener from the call's
        // parameters, so the footer and header adapters must be resolved with that listener
        // passed; the other six definitions ignore parameters.
        FactoryInstanceFactory footerDefinition = new FactoryInstanceFactory<>(new BeanDefinition<>(registry.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(DashboardFooterAdapter.class), null,
                footerFactory, kind, CollectionsKt.emptyList()));
        receiver.indexPrimaryType(footerDefinition);
        new KoinDefinition(receiver, footerDefinition);
        TokenFactory headerFactory = TokenFactory.INSTANCE;
        FactoryInstanceFactory headerDefinition = new FactoryInstanceFactory(new BeanDefinition<>(registry.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(DashboardHeaderAdapter.class), null,
                headerFactory, kind, CollectionsKt.emptyList()));
        receiver.indexPrimaryType(headerDefinition);
        new KoinDefinition(receiver, headerDefinition);
        ReceiverFactory getVisitsFactory = ReceiverFactory.INSTANCE;
        // Each of the five use-case factories from here on takes a VisitStore from the scope,
        // which DomainModules supplies by including the visit module.
        FactoryInstanceFactory getVisitsDefinition = new FactoryInstanceFactory(new BeanDefinition<>(registry.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(GetVisitsUseCase.class), null,
                getVisitsFactory, kind, CollectionsKt.emptyList()));
        receiver.indexPrimaryType(getVisitsDefinition);
        new KoinDefinition(receiver, getVisitsDefinition);
        UploaderFactory refreshRangeFactory = UploaderFactory.INSTANCE;
        // RefreshRangeUseCase is also requested by CoreServiceFactory, so this definition is
        // reached both directly and each time a presenter is built.
        FactoryInstanceFactory refreshRangeDefinition = new FactoryInstanceFactory(new BeanDefinition<>(registry.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(RefreshRangeUseCase.class), null,
                refreshRangeFactory, kind, CollectionsKt.emptyList()));
        receiver.indexPrimaryType(refreshRangeDefinition);
        new KoinDefinition(receiver, refreshRangeDefinition);
        ScannerFactory getVisitFactory = ScannerFactory.INSTANCE;
        // GetVisitUseCase and GetVisitsUseCase are also among the presenter's six dependencies.
        FactoryInstanceFactory getVisitDefinition = new FactoryInstanceFactory(new BeanDefinition<>(registry.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(GetVisitUseCase.class), null,
                getVisitFactory, kind, CollectionsKt.emptyList()));
        receiver.indexPrimaryType(getVisitDefinition);
        new KoinDefinition(receiver, getVisitDefinition);
        SignerFactory updateVisitFactory = SignerFactory.INSTANCE;
        // CoreServiceFactory does not request UpdateVisitUseCase, so this definition is reached
        // only by direct lookups.
        FactoryInstanceFactory updateVisitDefinition = new FactoryInstanceFactory(new BeanDefinition<>(registry.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(UpdateVisitUseCase.class), null,
                updateVisitFactory, kind, CollectionsKt.emptyList()));
        receiver.indexPrimaryType(updateVisitDefinition);
        new KoinDefinition(receiver, updateVisitDefinition);
        ValidatorFactory refreshAllRangesFactory = ValidatorFactory.INSTANCE;
        // The same holds for RefreshAllRangesUseCase: no factory in this package asks for it.
        FactoryInstanceFactory refreshAllRangesDefinition = new FactoryInstanceFactory(new BeanDefinition<>(registry.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(RefreshAllRangesUseCase.class), null,
                refreshAllRangesFactory, kind, CollectionsKt.emptyList()));
        receiver.indexPrimaryType(refreshAllRangesDefinition);
        new KoinDefinition(receiver, refreshAllRangesDefinition);
    }

    /**
     * ModuleDSLKt.module calls this with the Module under construction.
     */
    @Override
    public Object invoke(Object o) {
        // Any non-null argument that is not a Module fails this cast with ClassCastException. The
        // return value is always Unit.INSTANCE.
        define((Module) o);
        return Unit.INSTANCE;
    }
}
