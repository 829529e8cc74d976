/*
 * Wraps a Koin lookup as a no-argument function so that a Lazy can run it once, on first access.
 * The fragment passes itself as the callbacks, with no qualifier or parameters.
 */
package com.telmera.fsdapp.ui.contacthistory.fragment;

import android.content.ComponentCallbacks;

import app.ui.view.HistoryPresenter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

// Resolves the history presenter from Koin for the fragment's lazy property
public final class PresenterProvider extends Lambda implements Function0 {

    public final ComponentCallbacks callbacks;

    public final org.koin.core.qualifier.Qualifier qualifier;

    public final Function0 parameters;

    public PresenterProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Looks the presenter up by the HistoryPresenter type in the Koin scope tied to the
        // callbacks object, passing the qualifier and parameters through.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(HistoryPresenter.class), qualifier, parameters);
    }
}
