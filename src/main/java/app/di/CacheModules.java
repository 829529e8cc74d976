package app.di;

import dt.b_2;

public final class CacheModules {

    /**
     * Built once when the class loads; getModule always returns this same instance.
     */
    public static final ys.a_2 module = b_2.b(false, CacheModuleDefinition.INSTANCE, 1, null);

    public static final ys.a_2 getModule() {
        return module;
    }

}
