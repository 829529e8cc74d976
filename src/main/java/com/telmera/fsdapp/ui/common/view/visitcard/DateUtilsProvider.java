/*
 * A no-argument function that BaseVisitSummaryCard hands to a Lazy, so the DateHelper is looked up
 * only when first needed. It keeps the component, qualifier and parameter supplier it was built
 * with, and passes the qualifier and parameters unchanged to the lookup.
 */
package com.telmera.fsdapp.ui.common.view.visitcard;

import kotlin.jvm.functions.Function0;

import app.common2.DateHelper;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

// Resolves the date helper from the component's scope, or from the root scope otherwise.
public final class DateUtilsProvider extends Lambda<DateHelper> implements Function0<DateHelper> {
    public final KoinComponent koinComponent;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public DateUtilsProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        // Arity 0 tells Kotlin's Lambda base that invoke takes no arguments.
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.parameters = function0;
    }

    @Override
    public final DateHelper invoke() {
        KoinComponent koinComponent = this.koinComponent;
        Qualifier qualifier = this.qualifier;
        Function0 function0 = this.parameters;
        // The card itself implements only KoinComponent, so the scoped branch applies only to
        // subclasses that also implement KoinScopeComponent.
        if (koinComponent instanceof KoinScopeComponent) {
            return (DateHelper) ((KoinScopeComponent) koinComponent).getScope().get(Reflection.getOrCreateKotlinClass(DateHelper.class), qualifier, function0);
        }
        return (DateHelper) koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DateHelper.class), qualifier, function0);
    }
}
