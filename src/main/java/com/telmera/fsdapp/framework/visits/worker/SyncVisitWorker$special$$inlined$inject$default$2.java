/*
 * Creates the VisitStore used by SyncVisitWorker's lazy field. The constructor captures the
 * worker, a null qualifier and null parameters, and invoke resolves VisitStore from Koin with
 * them.
 */
package com.telmera.fsdapp.framework.visits.worker;

import app.visits.store.VisitStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class SyncVisitWorker$special$$inlined$inject$default$2 extends Lambda implements Function0 {
    public final KoinComponent component;
    public final Qualifier qualifier;
    public final Function0 parameters;

    /**
     * Each call asks Koin again; caching comes from the Lazy wrapper the worker puts around this
     * object, not from this class.
     */
    @Override
    public final Object invoke() {
        KoinComponent owner = component;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Resolve from the component's own scope, or from the root scope
        return (owner instanceof KoinScopeComponent ? ((KoinScopeComponent) owner).getScope() : owner.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(VisitStore.class), qualifier, parameters);
    }

    public SyncVisitWorker$special$$inlined$inject$default$2(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, since invoke takes no arguments and draws everything from the
        // three captured fields.
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
