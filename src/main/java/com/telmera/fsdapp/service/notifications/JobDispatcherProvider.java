/*
 * Supplies the VisitNotifier held in FSDMessagingService's jobDispatcher Lazy, as a zero-argument
 * function that queries Koin only when invoked.
 */
package com.telmera.fsdapp.service.notifications;

import android.content.ComponentCallbacks;

import app.notification.VisitNotifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class JobDispatcherProvider extends Lambda<VisitNotifier> implements Function0<VisitNotifier> {
    public final ComponentCallbacks $this_inject;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    /**
     * super(0) records an arity of zero; the receiver, qualifier and parameters are kept for
     * invoke, and the service passes null for the last two.
     */
    public JobDispatcherProvider(
            final ComponentCallbacks $receiver,
            final Qualifier qualifier,
            final Function0 function0
    ) {
        super(0);
        $this_inject = $receiver;
        $qualifier = qualifier;
        $parameters = function0;
    }

    @Override
    public final VisitNotifier invoke() {
        ComponentCallbacks componentCallbacks = $this_inject;
        return (VisitNotifier) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(
                Reflection.getOrCreateKotlinClass(VisitNotifier.class),
                $qualifier,
                $parameters
        );
    }
}
