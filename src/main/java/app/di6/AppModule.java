/*
 * Builds the Koin module once, when the class loads, from AppModuleDefinition and exposes it
 * through a static field and a getter.
 */
package app.di6;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public final class AppModule {
    /**
     * The false first argument is Koin's createdAtStart flag, so the get_createdAtStart checks in
     * AppModuleDefinition skip eager preparation.
     */
    public static final Module appModule = ModuleDSLKt.module(false, AppModuleDefinition.INSTANCE);

    public static final Module getAppModule() {
        return appModule;
    }


}
