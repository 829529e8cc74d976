/*
 * Looks up Analytics for FSDGeofenceReceiver.notifyExitEvents. The Lazy created there is read
 * twice, so this runs once per exit event when the lookup succeeds.
 */
package com.telmera.fsdapp.service.geofences;

import analytics.Analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class FSDGeofenceReceiver$notifyExitEvents$$inlined$inject$default$1 extends Lambda implements Function0 {
    public final KoinComponent component;
    public final Qualifier qualifier;
    public final Function0 parameters;

    /**
     * Returns Object because Function0 is erased; getExitTracker casts it back to Analytics.
     */
    @Override
    public final Object invoke() {
        KoinComponent owner = component;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Resolve from the component's own scope, or from the root scope
        return (owner instanceof KoinScopeComponent ? ((KoinScopeComponent) owner).getScope() : owner.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(Analytics.class), qualifier, parameters);
    }

    /**
     * Captures the receiver with a null qualifier and null parameters; the receiver's getKoin
     * supplies the global Koin context used in invoke.
     */
    public FSDGeofenceReceiver$notifyExitEvents$$inlined$inject$default$1(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
