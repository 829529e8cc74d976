/*
 * Factory for FSDApp's pendoAnalytics delegate: invoking it asks the Koin scope of the stored
 * ComponentCallbacks for PendoUtils, using the stored qualifier and parameters.
 */
package com.telmera.fsdapp;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import mb.PendoUtils;

import org.koin.core.qualifier.Qualifier;

public final class PendoUtilsFactory extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;
    public final Qualifier $qualifier;

    public PendoUtilsFactory(ComponentCallbacks thisInject, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = thisInject;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final PendoUtils invoke() {
        // FSDApp first calls this from initPendo, which onCreate runs after Koin has started.
        return (PendoUtils) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.$this_inject).get(Reflection.getOrCreateKotlinClass(PendoUtils.class), this.$qualifier, this.$parameters);
    }
}
