/*
 * Resolves an AttachmentStore from Koin for the image upload workers, wrapped in LazyKt.lazy so
 * that the lookup runs only on first access. When invoked, it uses the component's scope if the
 * component implements KoinScopeComponent, and otherwise the root scope, forwarding the qualifier
 * and parameters captured at construction.
 */
package com.telmera.fsdapp.framework.attachments.worker;

import org.koin.core.qualifier.Qualifier;

import app.attachments2.AttachmentStore;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ImageAttachmentRepositoryProvider extends Lambda implements Function0 {
    public final Function0 $parameters;
    public final Qualifier $qualifier;
    public final KoinComponent this$0;

    public ImageAttachmentRepositoryProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        super(0);
        this.this$0 = koinComponent;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KoinComponent koinComponent = this.this$0;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // The lookup is keyed by the AttachmentStore class; because the image workers pass null
        // qualifier and parameters, they get the default binding, and a missing definition throws
        // inside Koin on first access.
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(AttachmentStore.class), qualifier, parameters);
    }
}
