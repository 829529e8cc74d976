/*
 * Supplies the UpdateGeofencesUseCase that FSDMessagingService stores as syncService and runs
 * after a visit refresh, as a zero-argument function resolved through Koin.
 */
package com.telmera.fsdapp.service.notifications;

import android.content.ComponentCallbacks;

import geofence.usecase.UpdateGeofencesUseCase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class SyncServiceProvider extends Lambda<UpdateGeofencesUseCase> implements Function0<UpdateGeofencesUseCase> {
    public final ComponentCallbacks $this_inject;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    /**
     * Arity zero goes to super; the service constructs this with itself as receiver and null
     * qualifier and parameters.
     */
    public SyncServiceProvider(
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
    public final UpdateGeofencesUseCase invoke() {
        ComponentCallbacks componentCallbacks = $this_inject;
        return (UpdateGeofencesUseCase) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(
                Reflection.getOrCreateKotlinClass(UpdateGeofencesUseCase.class),
                $qualifier,
                $parameters
        );
    }
}
