/*
 * Resolves FsdIotGatewayDataProvider from Koin when invoked. SyncSettingsCallback builds its Lazy
 * only after the tracking toggle reports true, then reads it at once to request a location, so a
 * disabled toggle never triggers this lookup.
 */
package com.telmera.fsdapp.ui.notifications.receiver;

import app.common.api.FsdIotGatewayDataProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class SettingsLookup extends Lambda implements Function0 {

    public final KoinComponent component;

    public final Qualifier qualifier;

    /**
     * Forwarded unchanged to Koin. SyncSettingsCallback passes null for it and for the qualifier.
     */
    public final Function0 parameters;

    public SettingsLookup(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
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
        // Chooses the component's own scope for a KoinScopeComponent, else the root scope. The
        // snooze receiver reaches this as a plain KoinComponent, so the root scope answers.
        return (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(FsdIotGatewayDataProvider.class), qualifier, parameters);
    }

}
