/*
 * Supplies the DeletePushTokenUseCase that FSDMessagingService stores as tokenRepository and runs
 * on each new token, as a zero-argument function resolved through Koin.
 */
package com.telmera.fsdapp.service.notifications;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import notifications.DeletePushTokenUseCase;

import org.koin.core.qualifier.Qualifier;

public final class TokenRepositoryProvider extends Lambda<DeletePushTokenUseCase> implements Function0<DeletePushTokenUseCase> {
    public final ComponentCallbacks $this_inject;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    /**
     * super(0) gives the function arity zero; the receiver and the qualifier and parameters, which
     * the service passes as null, are kept for invoke.
     */
    public TokenRepositoryProvider(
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
    public final DeletePushTokenUseCase invoke() {
        ComponentCallbacks componentCallbacks = $this_inject;
        return (DeletePushTokenUseCase) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(
                Reflection.getOrCreateKotlinClass(DeletePushTokenUseCase.class),
                $qualifier,
                $parameters
        );
    }
}
