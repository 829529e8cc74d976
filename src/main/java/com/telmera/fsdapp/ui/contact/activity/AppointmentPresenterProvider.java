/*
 * Resolves a ContactActionListener from the Koin scope of a ComponentCallbacks owner, using the
 * stored qualifier and parameter supplier, wrapped as a zero-argument function so a Lazy can run
 * it on first access. The three constructor values are held unchanged until invoke() runs.
 */
package com.telmera.fsdapp.ui.contact.activity;

import android.content.ComponentCallbacks;

import contact.listener.ContactActionListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class AppointmentPresenterProvider extends Lambda implements Function0 {

    public final ComponentCallbacks invoke;

    public final org.koin.core.qualifier.Qualifier $qualifier;

    public final Function0 $parameters;

    @Override
    public final Object invoke() {
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(invoke).get(Reflection.getOrCreateKotlinClass(ContactActionListener.class), $qualifier, $parameters);
    }

    public AppointmentPresenterProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 function0) {
        // Arity zero matches Function0; invoke() takes no arguments and reads everything from the
        // fields.
        super(0);
        this.invoke = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }
}
