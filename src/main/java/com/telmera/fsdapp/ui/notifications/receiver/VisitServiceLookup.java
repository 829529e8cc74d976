/*
 * Resolves SnoozeVisitNotificationUseCase from Koin when invoked. closeVisitThen builds the Lazy
 * and reads it immediately to execute the snooze with the visit id, so each snooze broadcast that
 * has a visit id triggers one lookup.
 */
package com.telmera.fsdapp.ui.notifications.receiver;

import notifications.SnoozeVisitNotificationUseCase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class VisitServiceLookup extends Lambda implements Function0 {

    public final KoinComponent component;

    public final Qualifier qualifier;

    /**
     * Koin definition parameters supplier. closeVisitThen passes null here and as the qualifier.
     */
    public final Function0 parameters;

    public VisitServiceLookup(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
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
        // A scoped component resolves from its own scope; other components use the root scope. The
        // snooze receiver implements only KoinComponent, so the root scope supplies the use case.
        return (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(SnoozeVisitNotificationUseCase.class), qualifier, parameters);
    }

}
