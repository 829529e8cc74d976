package app.di;

import at.c_2;

import java.util.List;

import app.common.LocationPermissionMessageProvider;

import lo.Unit;

import mo.CollectionsKt;

import us.d_2;

import ws.e_2;

import xo.Function1;

import yo.Intrinsics;
import yo.Lambda;
import yo.Reflection;

public final class CacheModuleDefinition extends Lambda implements Function1 {

    public static final CacheModuleDefinition INSTANCE = new CacheModuleDefinition();

    public CacheModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        configure((ys.a_2) obj);
        return Unit.a;
    }

    public final void configure(ys.a_2 module) {
        Intrinsics.f(module, "$this$module");

        CacheFactory factory = CacheFactory.INSTANCE;
        c_2 qualifier = bt.c_2.e.a();
        d_2 kind = d_2.Singleton;
        List secondaryTypes = CollectionsKt.j();
        // LocationPermissionMessageProvider is registered with the Singleton kind and no secondary
        // types, and CacheFactory builds the instance.
        us.a_2 definition = new us.a_2 (qualifier, Reflection.b(LocationPermissionMessageProvider.class), null, factory, kind, secondaryTypes);
        e_2 instanceFactory = new e_2 (definition);
        // module.f always receives the instance factory. module.g receives it only when module.e()
        // returns true.
        module.f(instanceFactory);
        if (module.e()) {
            module.g(instanceFactory);
        }
        new us.e_2 (module, instanceFactory);
    }

}
