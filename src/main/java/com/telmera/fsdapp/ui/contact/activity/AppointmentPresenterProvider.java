package com.telmera.fsdapp.ui.contact.activity;

import android.content.ComponentCallbacks;

import contact.listener.ContactActionListener;

import xo.a_2;

import yo.g0_2;
import yo.s_2;

/**
 * Supplies the ContactActionListener for ContactListForAppointmentActivity, using the stored
 * component, qualifier and parameters.
 */
public final class AppointmentPresenterProvider extends s_2 implements a_2 {

    public final ComponentCallbacks invoke;

    public final at.a_2 $qualifier;

    public final a_2 $parameters;

    @Override
    public final Object invoke() {
        return ns.a_2.a(invoke).f(g0_2.b(ContactActionListener.class), $qualifier, $parameters);
    }

    public AppointmentPresenterProvider(ComponentCallbacks componentCallbacks, at.a_2 qualifier, a_2 function0) {
        super(0);
        this.invoke = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }
}
