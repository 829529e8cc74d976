/*
 * Holds the one Koin module built from CacheModuleDefinition, with createdAtStart passed as false.
 */
package app.di;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public final class CacheModules {

    public static final Module module = ModuleDSLKt.module(false, CacheModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }

}
