/*
 * Resolves the LoginFlow behind FSDApp's authEventHandler delegate from the Koin scope of the
 * stored ComponentCallbacks, forwarding the stored qualifier and parameters.
 */
package com.telmera.fsdapp;

import android.content.ComponentCallbacks;

import login.LoginFlow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class LoginFlowFactory extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;
    public final Qualifier $qualifier;

    public LoginFlowFactory(ComponentCallbacks thisInject, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = thisInject;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final LoginFlow invoke() {
        // FSDApp caches the result, so its logged-in checks, login start and logout navigation all
        // use the single object returned here.
        return (LoginFlow) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.$this_inject).get(Reflection.getOrCreateKotlinClass(LoginFlow.class), this.$qualifier, this.$parameters);
    }
}
