/*
 * Builds the app's Koin module once, at class initialisation, by applying ModuleDefinition with
 * createdAtStart set to false.
 */
package di2;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class AppModules {
  @NotNull
  public static final Module appModule = ModuleDSLKt.module(false, ModuleDefinition.INSTANCE);

  @NotNull
  public static final Module getAppModule() {
    return appModule;
  }
}
