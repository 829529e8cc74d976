package app.di6;

import android.content.Context;

import services.ContextService;

import xo.p_2;

import yo.g0_2;
import yo.r_2;
import yo.s_2;

public final class ContextServiceFactory extends s_2<ContextService> implements p_2<ct.a_2, zs.a_2, ContextService> {
    public static final ContextServiceFactory INSTANCE = new ContextServiceFactory();


    @Override
    public final ContextService invoke(ct.a_2 $this$single, zs.a_2 it) {
        r_2.f($this$single, "$this$single");
        r_2.f(it, "it");


        // Resolves the android Context by class type; AppModuleDefinition declares no Context
        // binding.
        return new ContextService(((Context) $this$single.f(g0_2.b(Context.class), null, null)));
    }

    public ContextServiceFactory() {
        super(2);
    }
}
