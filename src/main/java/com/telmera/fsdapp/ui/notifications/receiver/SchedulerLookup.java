/*
 * Resolves the VisitListener from Koin when invoked. The boot receiver wraps it in a Lazy and
 * reads it only on a boot-completed broadcast, where it calls onRefresh on the result.
 */
package com.telmera.fsdapp.ui.notifications.receiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;
import app.visits.listener.VisitListener;

public final class SchedulerLookup extends Lambda implements Function0 {

    public final KoinComponent component;

    public final Qualifier qualifier;

    /**
     * Optional Koin parameter supplier. The boot receiver passes null here, and also as the
     * qualifier.
     */
    public final Function0 parameters;

    public SchedulerLookup(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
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
        // A scoped component answers from its own scope. The boot receiver is only a
        // KoinComponent, so resolution goes to the root scope of its Koin instance.
        return (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(VisitListener.class), qualifier, parameters);
    }

}
