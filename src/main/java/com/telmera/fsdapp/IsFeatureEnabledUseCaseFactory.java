/*
 * Factory for FSDApp's featureToggles delegate: invoking it resolves IsFeatureEnabledUseCase from
 * the Koin scope of the stored ComponentCallbacks and forwards the stored qualifier and parameters
 * as given.
 */
package com.telmera.fsdapp;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import app.featuretoggle.usecase.IsFeatureEnabledUseCase;

public final class IsFeatureEnabledUseCaseFactory extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;
    public final Qualifier $qualifier;

    public IsFeatureEnabledUseCaseFactory(ComponentCallbacks thisInject, Qualifier qualifier, Function0 parameters) {
        // super(0) gives the Lambda an arity of zero, matching Function0.
        super(0);
        this.$this_inject = thisInject;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final IsFeatureEnabledUseCase invoke() {
        // The lookup happens here on invoke, so it must come after FSDApp.onCreate has started
        // Koin.
        return (IsFeatureEnabledUseCase) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.$this_inject).get(Reflection.getOrCreateKotlinClass(IsFeatureEnabledUseCase.class), this.$qualifier, this.$parameters);
    }
}
