/*
 * Supplies the RefreshAllRangesUseCase that FSDMessagingService runs after each matched message,
 * as a zero-argument function resolved through Koin.
 */
package com.telmera.fsdapp.service.notifications;

import android.content.ComponentCallbacks;

import app.visits.usecase.RefreshAllRangesUseCase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class VisitRefresherProvider extends Lambda<RefreshAllRangesUseCase> implements Function0<RefreshAllRangesUseCase> {
    public final ComponentCallbacks $this_inject;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    /**
     * super(0) sets arity zero; the receiver, qualifier and parameters are kept for invoke, and
     * the last two come in as null.
     */
    public VisitRefresherProvider(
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
    public final RefreshAllRangesUseCase invoke() {
        ComponentCallbacks componentCallbacks = $this_inject;
        return (RefreshAllRangesUseCase) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(
                Reflection.getOrCreateKotlinClass(RefreshAllRangesUseCase.class),
                $qualifier,
                $parameters
        );
    }
}
