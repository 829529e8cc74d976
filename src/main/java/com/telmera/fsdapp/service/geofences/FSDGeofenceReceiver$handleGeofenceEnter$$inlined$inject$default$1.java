/*
 * Resolves the ScheduleVisitNotificationsUseCase that FSDGeofenceReceiver.handleGeofenceEnter runs
 * for entered geofences. The receiver wraps a new instance of this class in a Lazy on each call
 * and reads it at once.
 */
package com.telmera.fsdapp.service.geofences;

import notifications.ScheduleVisitNotificationsUseCase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class FSDGeofenceReceiver$handleGeofenceEnter$$inlined$inject$default$1 extends Lambda implements Function0 {
    public final KoinComponent component;
    public final Qualifier qualifier;
    public final Function0 parameters;

    /**
     * The receiver is a plain KoinComponent, not a KoinScopeComponent, so the instanceof test
     * fails and this lookup always uses the root scope of the receiver's Koin.
     */
    @Override
    public final Object invoke() {
        KoinComponent owner = component;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Resolve from the component's own scope, or from the root scope
        return (owner instanceof KoinScopeComponent ? ((KoinScopeComponent) owner).getScope() : owner.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ScheduleVisitNotificationsUseCase.class), qualifier, parameters);
    }

    public FSDGeofenceReceiver$handleGeofenceEnter$$inlined$inject$default$1(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
