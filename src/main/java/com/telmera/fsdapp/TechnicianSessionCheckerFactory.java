/*
 * Resolves the TechnicianSessionChecker behind FSDApp's sessionRepository delegate from the Koin
 * scope of the stored ComponentCallbacks, using the stored qualifier and parameters as given.
 */
package com.telmera.fsdapp;

import android.content.ComponentCallbacks;

import techniciancheck.TechnicianSessionChecker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class TechnicianSessionCheckerFactory extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;
    public final Qualifier $qualifier;

    public TechnicianSessionCheckerFactory(ComponentCallbacks thisInject, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = thisInject;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final TechnicianSessionChecker invoke() {
        // A single cached result serves both the session check on start and the saving of the
        // check time after login.
        return (TechnicianSessionChecker) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.$this_inject).get(Reflection.getOrCreateKotlinClass(TechnicianSessionChecker.class), this.$qualifier, this.$parameters);
    }
}
