/*
 * Resolves NetworkUtil from Koin when invoked. SyncSettingsCallback passes its Lazy unread into
 * LocationCallback, so the lookup happens only when a non-null location event arrives and the
 * online check runs.
 */
package com.telmera.fsdapp.ui.notifications.receiver;

import mb.NetworkUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class SyncServiceLookup extends Lambda implements Function0 {

    public final KoinComponent component;

    public final Qualifier qualifier;

    /**
     * Koin parameter supplier. SyncSettingsCallback passes null, and also null as the qualifier.
     */
    public final Function0 parameters;

    public SyncServiceLookup(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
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
        // Resolves against the component's own scope if it implements KoinScopeComponent,
        // otherwise against the root scope. The snooze receiver is only a KoinComponent, so the
        // root scope is used.
        return (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(NetworkUtil.class), qualifier, parameters);
    }

}
