/*
 * Supplies the Analytics instance behind BaseFragment's eventTracker Lazy, as a zero-argument
 * function that queries Koin when that Lazy is first read.
 */
package com.telmera.fsdapp.ui;

import android.content.ComponentCallbacks;

import analytics.Analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class EventTrackerProvider extends Lambda<Analytics> implements Function0<Analytics> {
    public final ComponentCallbacks $this_inject;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    /**
     * Arity zero goes to super; BaseFragment passes itself as receiver and null for the qualifier
     * and parameters.
     */
    public EventTrackerProvider(
            final ComponentCallbacks $receiver,
            final Qualifier qualifier,
            final Function0 function0
    ) {
        super(0);
        $this_inject = $receiver;
        $qualifier = qualifier;
        $parameters = function0;
    }

    @Override
    public final Analytics invoke() {
        ComponentCallbacks componentCallbacks = $this_inject;
        return (Analytics) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(
                Reflection.getOrCreateKotlinClass(Analytics.class),
                $qualifier,
                $parameters
        );
    }
}
