/*
 * Fills the app's Koin module with three factory definitions in the root scope, for ApiService,
 * LocalRepository and StartupPresenter, each built by the INSTANCE of its matching callback class.
 * AppModules passes INSTANCE to module(), which calls invoke, which in turn calls declareModules.
 * Every definition is a factory, so each lookup builds a new object along with its dependencies.
 * The order of registration does not matter, because dependencies are looked up only when an
 * object is requested.
 */
package di2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import network.ApiService;
import org.jetbrains.annotations.NotNull;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import repository.LocalRepository;
import startup.StartupPresenter;

import java.util.List;

public final class ModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
  public static final ModuleDefinition INSTANCE = new ModuleDefinition();

  public ModuleDefinition() {
    super(1);
  }

  @Override // kotlin.jvm.functions.Function1
  public Unit invoke(Module module) {
    declareModules(module);
    return Unit.INSTANCE;
  }

  public final void declareModules(@NotNull Module module) {
    // The receiver module must be non-null; this check throws otherwise.
    Intrinsics.checkNotNullParameter(module, "$this$module");

    // Each dependency is registered as a factory in the root scope
    ApiServiceFactory apiServiceFactory = ApiServiceFactory.INSTANCE;
    ScopeRegistry.Companion scopeRegistry = ScopeRegistry.Companion;
    StringQualifier rootScopeQualifier = scopeRegistry.getRootScopeQualifier();
    Kind kind = Kind.Factory;
    List emptyListOfType = CollectionsKt.emptyList();
    // The null qualifier lets the type be resolved by class alone, and the empty list means no
    // secondary types yet.
    BeanDefinition definition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ApiService.class), null, apiServiceFactory, kind, emptyListOfType);
    FactoryInstanceFactory factory = new FactoryInstanceFactory<>(definition);
    // Indexes the definition under its primary type so that a request for ApiService finds it.
    module.indexPrimaryType(factory);
    // The wrapper is discarded here; it is needed only when extra types are bound, as for the
    // presenter below.
    new KoinDefinition<>(module, factory);

    LocalRepositoryFactory localRepositoryFactory = LocalRepositoryFactory.INSTANCE;
    StringQualifier rootScopeQualifier2 = scopeRegistry.getRootScopeQualifier();
    List emptyListOfType2 = CollectionsKt.emptyList();
    BeanDefinition definition2 = new BeanDefinition<>(rootScopeQualifier2, Reflection.getOrCreateKotlinClass(LocalRepository.class), null, localRepositoryFactory, kind, emptyListOfType2);
    FactoryInstanceFactory factory2 = new FactoryInstanceFactory<>(definition2);
    module.indexPrimaryType(factory2);
    new KoinDefinition<>(module, factory2);

    PresenterFactory presenterFactory = PresenterFactory.INSTANCE;
    StringQualifier rootScopeQualifier3 = scopeRegistry.getRootScopeQualifier();
    List emptyListOfType3 = CollectionsKt.emptyList();
    BeanDefinition definition3 = new BeanDefinition<>(rootScopeQualifier3, Reflection.getOrCreateKotlinClass(StartupPresenter.class), null, presenterFactory, kind, emptyListOfType3);
    FactoryInstanceFactory factory3 = new FactoryInstanceFactory<>(definition3);
    module.indexPrimaryType(factory3);
    // bind adds ScreenHost as a secondary type, so a request for ScreenHost returns a new
    // StartupPresenter from this same factory.
    org.koin.dsl.DefinitionBindingKt.bind(new KoinDefinition<>(module, factory3), Reflection.getOrCreateKotlinClass(app.screen.ScreenHost.class));
  }
}
