package com.telmera.fsdapp.framework.attachments.worker;

import sb.AttachmentService;

import at.Qualifier;

import ss.KoinComponent;
import ss.KoinScopeComponent;

import xo.Function0;

import yo.Lambda;
import yo.Reflection;

public final class ImageUploadApiProvider extends Lambda implements Function0 {
    public final Function0 $parameters;
    public final Qualifier $qualifier;
    public final KoinComponent this$0;

    public ImageUploadApiProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        super(0);
        this.this$0 = koinComponent;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }

    @Override // xo.Function0
    public final Object invoke() {
        KoinComponent koinComponent = this.this$0;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().d().c()).f(Reflection.b(AttachmentService.class), qualifier, parameters);
    }
}
