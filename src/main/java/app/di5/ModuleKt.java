/*
 * Builds the module once, when the class loads, from ModuleDefinition with createdAtStart off;
 * getModule returns that same instance.
 */
package app.di5;

import org.koin.dsl.ModuleDSLKt;

import org.koin.core.module.Module;

public final class ModuleKt {
    public static final Module module;

    static {
        module = ModuleDSLKt.module(false, ModuleDefinition.INSTANCE);
    }

    public static final Module getModule() {
        return module;
    }
}
