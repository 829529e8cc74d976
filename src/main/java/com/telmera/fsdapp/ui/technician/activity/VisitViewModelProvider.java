/*
 * Resolves a ContactActionPresenter from the Koin scope of the given component when the Lazy runs
 * invoke. TechnicianListForVisitActivity supplies a TypeQualifier on VisitTechniciansPresenter, so
 * the qualifier picks the visit-specific binding and no parameters are passed.
 */
package com.telmera.fsdapp.ui.technician.activity;

import android.content.ComponentCallbacks;

import app.contact.ContactActionPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class VisitViewModelProvider extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;
    public final Qualifier $qualifier;

    public VisitViewModelProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        // Each call does a new scope lookup; the SYNCHRONIZED Lazy in the visit screen limits it
        // to one call per activity.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(ContactActionPresenter.class), this.$qualifier, this.$parameters);
    }
}
