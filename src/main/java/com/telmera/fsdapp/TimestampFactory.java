package com.telmera.fsdapp;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import app.timestamp.FeatureRefreshPolicy;

/**
 * Koin provider for FSDApp's FeatureRefreshPolicy, resolved by Kotlin class. The qualifier and
 * parameters pass through unchanged; FSDApp supplies null for both of them.
 */
public final class TimestampFactory extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;
    public final Qualifier $qualifier;

    public TimestampFactory(ComponentCallbacks thisInject, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = thisInject;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final FeatureRefreshPolicy invoke() {
        return (FeatureRefreshPolicy) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.$this_inject).get(Reflection.getOrCreateKotlinClass(FeatureRefreshPolicy.class), this.$qualifier, this.$parameters);
    }
}
