package app.di4;

import dt.b_2;

public final class DomainModules {

    /**
     * Built once when the class loads, so the getter always returns this same module.
     */
    public static final ys.a_2 domainModule =
            b_2.b(false, DomainModuleDefinitions.INSTANCE, 1, null);

    public static final ys.a_2 getDomainModule() {
        return domainModule;
    }
}
