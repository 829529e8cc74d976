/*
 * Registers LocationPermissionMessageProvider as a singleton in a Koin module. Koin calls invoke
 * with the module being built. configure wraps CacheFactory in a root-scoped BeanDefinition with
 * no name qualifier and no secondary types, wraps that in a SingleInstanceFactory, and adds it to
 * the module.
 */
package app.di;

import org.koin.core.qualifier.StringQualifier;

import java.util.List;

import app.common.LocationPermissionMessageProvider;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

public final class CacheModuleDefinition extends Lambda implements Function1 {

    public static final CacheModuleDefinition INSTANCE = new CacheModuleDefinition();

    public CacheModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Module; anything else fails with ClassCastException.
        configure((Module) obj);
        return Unit.INSTANCE;
    }

    public final void configure(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        CacheFactory factory = CacheFactory.INSTANCE;
        StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List secondaryTypes = CollectionsKt.emptyList();
        // The arguments are, in order: scope qualifier, primary type, name qualifier (null here),
        // factory, kind and secondary types, so LocationPermissionMessageProvider is the only type
        // bound.
        BeanDefinition definition = new BeanDefinition (qualifier, Reflection.getOrCreateKotlinClass(LocationPermissionMessageProvider.class), null, factory, kind, secondaryTypes);
        // SingleInstanceFactory runs CacheFactory once, on first request, and hands out that same
        // instance afterwards.
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory (definition);
        // module.indexPrimaryType always receives the instance factory. module.prepareForCreationAtStart receives it only when module.get_createdAtStart()
        // returns true.
        module.indexPrimaryType(instanceFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory);
        }
        // The KoinDefinition is not kept, because registration already happened through the module
        // calls above.
        new KoinDefinition (module, instanceFactory);
    }

}
