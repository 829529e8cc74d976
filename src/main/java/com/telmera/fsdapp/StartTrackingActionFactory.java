/*
 * Resolves the StartTrackingAction behind FSDApp's syncScope delegate from the Koin scope of the
 * stored ComponentCallbacks, forwarding the stored qualifier and parameters.
 */
package com.telmera.fsdapp;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.tracking.actions.StartTrackingAction;

import org.koin.core.qualifier.Qualifier;

public final class StartTrackingActionFactory extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;
    public final Qualifier $qualifier;

    public StartTrackingActionFactory(ComponentCallbacks thisInject, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = thisInject;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final StartTrackingAction invoke() {
        // FSDApp first needs this on a logged-in process stop with the tracking feature enabled,
        // so in some runs it is never resolved.
        return (StartTrackingAction) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.$this_inject).get(Reflection.getOrCreateKotlinClass(StartTrackingAction.class), this.$qualifier, this.$parameters);
    }
}
