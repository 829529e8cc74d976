/*
 * Packs a Koin lookup for DateHelper into a no-argument function, so that ContactHistoryListCard's
 * lazy date helper can resolve it on first use. The card passes itself, with no qualifier or
 * parameters.
 */
package com.telmera.fsdapp.ui.contacthistory.view;

import app.common2.DateHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

// Resolves the date helper from the component's scope, or the root scope when it has none
public final class DateUtilsProvider extends Lambda implements Function0 {

    /**
     * The component decides which Koin scope is searched.
     */
    public final org.koin.core.component.KoinComponent koinComponent;

    public final org.koin.core.qualifier.Qualifier qualifier;

    public final Function0 parameters;

    public DateUtilsProvider(org.koin.core.component.KoinComponent koinComponent, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent component = this.koinComponent;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The instanceof check chooses the scope. ContactHistoryListCard implements only
        // KoinComponent, so for the card the lookup by DateHelper type goes to the Koin root
        // scope.
        return (component instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(DateHelper.class), qualifier, parameters);
    }
}
