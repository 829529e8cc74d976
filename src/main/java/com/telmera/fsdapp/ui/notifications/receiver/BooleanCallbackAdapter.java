/*
 * Adapts a typed boolean callback into a one-argument Kotlin function object, which the snooze
 * receiver hands to the feature toggle use case as its result handler.
 */
package com.telmera.fsdapp.ui.notifications.receiver;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BooleanCallbackAdapter extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallbackAdapter(Function1<? super Boolean, Unit> function1) {
        super(1);
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing throws on a null or non-Boolean argument before the callback runs.
        invokeCallback(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invokeCallback(boolean z) {
        this.callback.invoke(z);
    }
}
