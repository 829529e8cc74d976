/*
 * Supplies the LoginModule that FSDMessagingService checks before handling any message, as a
 * zero-argument function resolved from Koin when invoked.
 */
package com.telmera.fsdapp.service.notifications;

import android.content.ComponentCallbacks;

import app.debug.LoginModule;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class UserSessionProvider extends Lambda<LoginModule> implements Function0<LoginModule> {
    public final ComponentCallbacks $this_inject;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    /**
     * Arity zero goes to super; the service passes itself as receiver and null for the qualifier
     * and parameters.
     */
    public UserSessionProvider(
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
    public final LoginModule invoke() {
        ComponentCallbacks componentCallbacks = $this_inject;
        return (LoginModule) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(
                Reflection.getOrCreateKotlinClass(LoginModule.class),
                $qualifier,
                $parameters
        );
    }
}
