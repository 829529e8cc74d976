/*
 * Resolves LocationUpdateAction from Koin when invoked. The snooze receiver uses it as the
 * initializer of a Lazy, so the lookup runs only when showGeofenceEntered reads that Lazy to post
 * a location message.
 */
package com.telmera.fsdapp.ui.notifications.receiver;

import app.tracking.actions.LocationUpdateAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class LocationMessengerLookup extends Lambda implements Function0 {

    public final KoinComponent component;

    public final Qualifier qualifier;

    /**
     * Parameter supplier forwarded to Koin. Like the qualifier, it is null at every construction
     * in these files.
     */
    public final Function0 parameters;

    public LocationMessengerLookup(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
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
        // A KoinScopeComponent resolves from its own scope and anything else from the root scope.
        // The snooze receiver is a plain KoinComponent, so the root scope answers.
        return (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(LocationUpdateAction.class), qualifier, parameters);
    }

}
