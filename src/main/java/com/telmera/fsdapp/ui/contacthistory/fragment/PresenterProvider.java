package com.telmera.fsdapp.ui.contacthistory.fragment;

import android.content.ComponentCallbacks;

import app.ui.view.HistoryPresenter;

import xo.a_2;

import yo.g0_2;
import yo.s_2;

// Resolves the history presenter from Koin for the fragment's lazy property
public final class PresenterProvider extends s_2 implements a_2 {

    public final ComponentCallbacks callbacks;

    public final at.a_2 qualifier;

    public final a_2 parameters;

    public PresenterProvider(ComponentCallbacks callbacks, at.a_2 qualifier, a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /**
     * Resolves HistoryPresenter through the Koin instance reached from the fragment, with the
     * qualifier and parameters given at construction. The fragment passes null for both.
     */
    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        at.a_2 qualifier = this.qualifier;
        a_2 parameters = this.parameters;
        return ns.a_2.a(componentCallbacks).f(g0_2.b(HistoryPresenter.class), qualifier, parameters);
    }
}
