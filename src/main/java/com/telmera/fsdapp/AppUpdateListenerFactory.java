/*
 * Resolves the AppUpdateListener behind FSDApp's featureConfig delegate. When invoked, it gets the
 * Koin scope of the stored ComponentCallbacks and asks it for that class, passing the stored
 * qualifier and parameters through unchanged; FSDApp gives null for both.
 */
package com.telmera.fsdapp;

import android.content.ComponentCallbacks;

import ge.AppUpdateListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class AppUpdateListenerFactory extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;
    public final Qualifier $qualifier;

    public AppUpdateListenerFactory(ComponentCallbacks thisInject, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = thisInject;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final AppUpdateListener invoke() {
        // The scope is looked up on each call, not in the constructor, so building this object
        // needs no running Koin context and only invoking it does.
        return (AppUpdateListener) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.$this_inject).get(Reflection.getOrCreateKotlinClass(AppUpdateListener.class), this.$qualifier, this.$parameters);
    }
}
