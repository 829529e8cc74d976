/*
 * Supplies the LoginView held in FSDApp's authSession delegate, resolved by class from the Koin
 * scope of the stored ComponentCallbacks with the stored qualifier and parameters.
 */
package com.telmera.fsdapp;

import android.content.ComponentCallbacks;

import app.debug.LoginView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class LoginViewFactory extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;
    public final Qualifier $qualifier;

    public LoginViewFactory(ComponentCallbacks thisInject, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = thisInject;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final LoginView invoke() {
        // FSDApp first invokes this from initLoginEvents, which hands the result to
        // DebugHelperHolder.
        return (LoginView) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.$this_inject).get(Reflection.getOrCreateKotlinClass(LoginView.class), this.$qualifier, this.$parameters);
    }
}
