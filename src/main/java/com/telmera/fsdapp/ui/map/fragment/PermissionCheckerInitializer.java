/*
 * A zero-argument function that, when invoked, asks the Koin scope tied to the stored
 * ComponentCallbacks for a PermissionUtils instance, passing on the stored qualifier and parameter
 * supplier. MapFragment wraps it in a Lazy and gives null for both the qualifier and the
 * parameters.
 */
package com.telmera.fsdapp.ui.map.fragment;

import android.content.ComponentCallbacks;

import mb.PermissionUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * Resolves the permission checker from the dependency container for the lazy property in MapFragment.
 */
public final class PermissionCheckerInitializer extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public PermissionCheckerInitializer(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        // Arity 0, matching Function0.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        Qualifier qualifier2 = this.qualifier;
        Function0 parameters2 = this.parameters;
        // Every call resolves again. The Lazy wrapper in MapFragment is what limits this to one
        // resolution.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(PermissionUtils.class), qualifier2, parameters2);
    }
}
