package com.telmera.fsdapp.ui.contacthistory.activity;

import android.content.ComponentCallbacks;

import app.ui.view.ContactOptionsCallback;

import xo.a_2;

import yo.g0_2;
import yo.s_2;

/**
 * Supplies the ContactOptionsCallback for ContactHistoryActivity. That activity passes a null
 * qualifier and null parameters.
 */
public final class HistoryPresenterProvider extends s_2 implements a_2 {

    public final ComponentCallbacks invoke;

    public final at.a_2 $qualifier;

    public final a_2 $parameters;

    @Override
    public final Object invoke() {
        return ns.a_2.a(invoke).f(g0_2.b(ContactOptionsCallback.class), $qualifier, $parameters);
    }

    public HistoryPresenterProvider(ComponentCallbacks componentCallbacks, at.a_2 qualifier, a_2 function0) {
        super(0);
        this.invoke = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }
}
