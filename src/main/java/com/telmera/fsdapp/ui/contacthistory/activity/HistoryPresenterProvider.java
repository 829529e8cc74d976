/*
 * Resolves a ContactOptionsCallback from the Koin scope of a ComponentCallbacks owner, passing the
 * stored qualifier and parameter supplier, as a zero-argument function that a Lazy runs on first
 * access. Nothing is looked up in the constructor, which only keeps its three arguments.
 */
package com.telmera.fsdapp.ui.contacthistory.activity;

import android.content.ComponentCallbacks;

import app.ui.view.ContactOptionsCallback;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class HistoryPresenterProvider extends Lambda implements Function0 {

    public final ComponentCallbacks invoke;

    public final org.koin.core.qualifier.Qualifier $qualifier;

    public final Function0 $parameters;

    @Override
    public final Object invoke() {
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(invoke).get(Reflection.getOrCreateKotlinClass(ContactOptionsCallback.class), $qualifier, $parameters);
    }

    public HistoryPresenterProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 function0) {
        // Arity zero, matching the argument-free invoke().
        super(0);
        this.invoke = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }
}
