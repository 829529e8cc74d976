/*
 * Builds a Koin module with two factory definitions in the root scope: MapPinMapper, and
 * MapPresenter backed by a MapPinPresenter. Because they are factories, each resolution creates a
 * new instance. The presenter lambda resolves a mapper from the requesting scope, so every
 * presenter gets its own fresh mapper. Each definition is wrapped in a FactoryInstanceFactory and
 * indexed under its primary type.
 */
package di;

import mapscreen.MapPresenter;
import app.map.presenter.MapPinPresenter;
import app.map2.MapPinMapper;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

public final class AppModule {
    private static final Module appModule = ModuleDSLKt.module(false, module -> {
        // Factory definition for the mapper in the root scope
        Function2<Scope, ParametersHolder, MapPinMapper> mapperDefinition =
                (scope, parameters) -> new MapPinMapper();
        // The root scope qualifier places the definition in the global scope rather than in a
        // named scope.
        Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;
        BeanDefinition<MapPinMapper> mapperBean = new BeanDefinition<>(rootScopeQualifier,
                Reflection.getOrCreateKotlinClass(MapPinMapper.class), null, mapperDefinition, kind,
                CollectionsKt.emptyList());
        FactoryInstanceFactory<MapPinMapper> mapperFactory = new FactoryInstanceFactory<>(mapperBean);
        // Indexing under the primary type makes the mapper resolvable by its class.
        module.indexPrimaryType(mapperFactory);
        new KoinDefinition<>(module, mapperFactory);

        // Factory definition for the presenter, resolving the mapper from the scope
        Function2<Scope, ParametersHolder, MapPresenter> presenterDefinition =
                (scope, parameters) -> new MapPinPresenter(
                        scope.get(Reflection.getOrCreateKotlinClass(MapPinMapper.class), null, null));
        Qualifier presenterScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Registered under MapPresenter, so callers ask for that type and receive a
        // MapPinPresenter.
        BeanDefinition<MapPresenter> presenterBean = new BeanDefinition<>(presenterScopeQualifier,
                Reflection.getOrCreateKotlinClass(MapPresenter.class), null, presenterDefinition, kind,
                CollectionsKt.emptyList());
        FactoryInstanceFactory<MapPresenter> presenterFactory = new FactoryInstanceFactory<>(presenterBean);
        module.indexPrimaryType(presenterFactory);
        new KoinDefinition<>(module, presenterFactory);
        // The module lambda is a Kotlin function that returns Unit, hence the explicit
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    });

    public static final Module getAppModule() {
        return appModule;
    }
}
