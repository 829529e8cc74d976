/*
 * Builds one Koin module when the class first loads, by running ModuleDefinitions on a fresh
 * module and then adding the attachment module's definitions.
 */
package app.di3;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class DataModule {

    static {
        ModuleDefinitions moduleDefinitions = ModuleDefinitions.INSTANCE;
        module = ModuleDSLKt.module(false, moduleDefinitions);
        // The attachment definitions (AttachmentModule.kt) come with this module.
        DataModule.module.includes(AttachmentModuleKt.getAttachmentModule());
    }

    public static final Module module;

    public static final Module getModule() {
        return module;
    }
}
