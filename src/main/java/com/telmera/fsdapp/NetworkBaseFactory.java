/*
 * Resolves the NetworkBase for FSDApp's eventBus delegate from the Koin scope of the stored
 * ComponentCallbacks, passing the stored qualifier and parameters through.
 */
package com.telmera.fsdapp;

import android.content.ComponentCallbacks;

import app.auth.FsdAuthToken;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import network.NetworkBase;

public final class NetworkBaseFactory extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;
    public final Qualifier $qualifier;

    public NetworkBaseFactory(ComponentCallbacks thisInject, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = thisInject;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final NetworkBase<FsdAuthToken> invoke() {
        // The lookup is by raw class, so the FsdAuthToken type argument is only asserted by the
        // unchecked cast and is never checked at run time.
        return (NetworkBase<FsdAuthToken>) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.$this_inject).get(Reflection.getOrCreateKotlinClass(NetworkBase.class), this.$qualifier, this.$parameters);
    }
}
