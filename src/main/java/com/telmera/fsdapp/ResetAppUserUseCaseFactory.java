/*
 * Supplies the ResetAppUserUseCase held in FSDApp's settingsRepository delegate, resolved from the
 * Koin scope of the stored ComponentCallbacks with the stored qualifier and parameters.
 */
package com.telmera.fsdapp;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import app.interaction.ResetAppUserUseCase;

public final class ResetAppUserUseCaseFactory extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;
    public final Qualifier $qualifier;

    public ResetAppUserUseCaseFactory(ComponentCallbacks thisInject, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = thisInject;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final ResetAppUserUseCase invoke() {
        // FSDApp resolves this on the first logged-in resume and then reuses the cached result for
        // every later settings refresh.
        return (ResetAppUserUseCase) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.$this_inject).get(Reflection.getOrCreateKotlinClass(ResetAppUserUseCase.class), this.$qualifier, this.$parameters);
    }
}
