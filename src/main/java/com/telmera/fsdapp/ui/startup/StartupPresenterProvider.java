/*
 * Resolves StartupActivity's ScreenHost presenter when the Lazy runs invoke. It asks the Koin
 * scope tied to the given component for a ScreenHost and passes along the stored qualifier and
 * parameter supplier. StartupActivity passes null for both.
 */
package com.telmera.fsdapp.ui.startup;

import android.content.ComponentCallbacks;

import app.screen.ScreenHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class StartupPresenterProvider extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;
    public final Qualifier $qualifier;

    public StartupPresenterProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        // Each invoke does a new scope lookup; the Lazy delegate that wraps this provider makes
        // sure it runs only once per activity.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(ScreenHost.class), this.$qualifier, this.$parameters);
    }
}
