/*
 * Supplies the StopTrackingAction held in FSDApp's dataSyncManager delegate by asking the Koin
 * scope of the stored ComponentCallbacks for that class, with the stored qualifier and parameters.
 */
package com.telmera.fsdapp;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.tracking.actions.StopTrackingAction;

import org.koin.core.qualifier.Qualifier;

public final class StopTrackingActionFactory extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;
    public final Qualifier $qualifier;

    public StopTrackingActionFactory(ComponentCallbacks thisInject, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = thisInject;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final StopTrackingAction invoke() {
        // FSDApp runs the result on logged-in process starts and on token refreshes, each only
        // when the tracking feature is enabled.
        return (StopTrackingAction) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.$this_inject).get(Reflection.getOrCreateKotlinClass(StopTrackingAction.class), this.$qualifier, this.$parameters);
    }
}
