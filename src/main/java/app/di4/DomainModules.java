package app.di4;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public final class DomainModules {

    /**
     * Built once when the class loads, so the getter always returns this same module.
     */
    public static final Module domainModule =
            ModuleDSLKt.module(false, DomainModuleDefinitions.INSTANCE);

    static {
        // The visit store and its parts (VisitModule.kt) come with this module.
        domainModule.includes(VisitModuleKt.getVisitModule());
    }

    public static final Module getDomainModule() {
        return domainModule;
    }
}
