/*
 * Singleton that lazily resolves a FileStorage and an InputValidator from Koin's root scope and
 * exposes them through getImageUtils() and getDocumentUtils(). Neither dependency is fetched when
 * the class loads. Each is resolved on the first call to its getter and cached by Lazy after that,
 * so Koin only has to be set up before that first call.
 */
package com.telmera.fsdapp.framework.attachments.model;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import org.koin.mp.KoinPlatformTools;

import app.common2.FileStorage;
import app.common2.InputValidator;

public final class AttachmentModelMappers implements KoinComponent {
    public static final AttachmentModelMappers INSTANCE = new AttachmentModelMappers();

    private static final Lazy imageUtilsDelegate;
    private static final Lazy documentUtilsDelegate;

    private AttachmentModelMappers() {
    }

    static {
        KoinPlatformTools koinPlatformTools = KoinPlatformTools.INSTANCE;

        imageUtilsDelegate = LazyKt.lazy(koinPlatformTools.defaultLazyMode(), () -> {
            KoinComponent koinComponent = INSTANCE;

            // This final class implements KoinComponent but not KoinScopeComponent, so the check
            // always falls through to the root scope.
            return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(FileStorage.class), null, null);
        });

        documentUtilsDelegate = LazyKt.lazy(koinPlatformTools.defaultLazyMode(), () -> {
            KoinComponent koinComponent = INSTANCE;

            return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(InputValidator.class), null, null);
        });
    }

    public final FileStorage getImageUtils() {
        return (FileStorage) imageUtilsDelegate.getValue();
    }

    public final InputValidator getDocumentUtils() {
        return (InputValidator) documentUtilsDelegate.getValue();
    }

    @Override
    public Koin getKoin() {
        // Uses KoinComponent's default implementation, which returns the global Koin context.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
