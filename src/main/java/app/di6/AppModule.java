package app.di6;

import dt.b_2;

public final class AppModule {
    /**
     * Built once at class load from AppModuleDefinition, so every caller shares this instance.
     */
    public static final ys.a_2 appModule = b_2.b(false, AppModuleDefinition.INSTANCE, 1, null);

    public static final ys.a_2 getAppModule() {
        return appModule;
    }


}
