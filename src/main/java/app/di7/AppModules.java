/*
 * Holds the Koin module built once from AppModuleDefinitions, with createdAtStart set to false.
 */
package app.di7;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class AppModules {
    public static final Module module = ModuleDSLKt.module(false, AppModuleDefinitions.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
