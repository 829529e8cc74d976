/*
 * Builds, once at class load, the Koin module that DataModuleDefinition fills, with eager creation
 * switched off.
 */
package app.di2;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class DataModule {

    public static final Module module = ModuleDSLKt.module(false, DataModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
