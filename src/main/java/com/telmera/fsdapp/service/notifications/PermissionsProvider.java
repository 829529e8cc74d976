/*
 * Supplies the PermissionUtils held in FSDMessagingService's permissions Lazy, as a zero-argument
 * function that resolves it from Koin when invoked.
 */
package com.telmera.fsdapp.service.notifications;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import mb.PermissionUtils;

public final class PermissionsProvider extends Lambda<PermissionUtils> implements Function0<PermissionUtils> {
    public final ComponentCallbacks $this_inject;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    /**
     * The arity passed to super is zero; the qualifier and parameters the service gives are both
     * null.
     */
    public PermissionsProvider(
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
    public final PermissionUtils invoke() {
        ComponentCallbacks componentCallbacks = $this_inject;
        return (PermissionUtils) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(
                Reflection.getOrCreateKotlinClass(PermissionUtils.class),
                $qualifier,
                $parameters
        );
    }
}
