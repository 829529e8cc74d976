/*
 * Resolves StartGeofenceTrackingUseCase from Koin when invoked. The boot receiver wraps it in a
 * Lazy and reads it on every broadcast, whatever the action, then executes the use case with Unit.
 */
package com.telmera.fsdapp.ui.notifications.receiver;

import geofence.usecase.StartGeofenceTrackingUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class TrackerLookup extends Lambda implements Function0 {

    public final KoinComponent component;

    public final Qualifier qualifier;

    /**
     * Parameter supplier handed to Koin. The boot receiver passes null here and as the qualifier.
     */
    public final Function0 parameters;

    public TrackerLookup(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        super(
                0);
        this.component = koinComponent;
        this.qualifier = qualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        KoinComponent component = this.component;
        // A KoinScopeComponent would answer from its own scope. The boot receiver is a plain
        // KoinComponent, so the lookup goes to the root scope of its Koin instance.
        return (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(StartGeofenceTrackingUseCase.class), qualifier, parameters);
    }

}
