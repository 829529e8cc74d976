package com.telmera.fsdapp.ui.contacthistory.view;

import app.common2.DateHelper;

import xo.a_2;

import yo.g0_2;
import yo.s_2;

// Resolves the date helper from the component's scope, or the root scope when it has none
public final class DateUtilsProvider extends s_2 implements a_2 {

    public final ss.a_2 koinComponent;

    public final at.a_2 qualifier;

    public final a_2 parameters;

    public DateUtilsProvider(ss.a_2 koinComponent, at.a_2 qualifier, a_2 parameters) {
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ss.a_2 component = this.koinComponent;
        at.a_2 qualifier = this.qualifier;
        a_2 parameters = this.parameters;
        // Runs once per card, on the first getDateUtils call. The card passes null for both
        // qualifier and parameters.
        return (component instanceof ss.b_2 ? ((ss.b_2) component).getScope() : component.getKoin().d().c()).f(g0_2.b(DateHelper.class), qualifier, parameters);
    }
}
