/*
 * Supplies the VisitStatusService for a lazy property: when invoked, it picks a Koin scope and
 * asks it for the service by Kotlin class, qualifier and parameters. All three fields are set in
 * the constructor and are only read in invoke.
 */
package com.telmera.fsdapp.framework.visitStatus.worker;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import visitstatus.VisitStatusService;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the [VisitStatusService] through Koin, from the scope of [koinComponent] when it has one,
 * otherwise from the root scope.
 */
public final class VisitStatusServiceProvider extends Lambda implements Function0 {
	public final KoinComponent koinComponent;
	public final Qualifier qualifier;
	public final Function0 parameters;

	@Override
	public final Object invoke() {
		KoinComponent koinComponent = this.koinComponent;
		Qualifier qualifier = this.qualifier;
		Function0 parameters = this.parameters;
		// A KoinScopeComponent is asked through its own scope, and any other component through the
		// root scope of its Koin instance; null qualifier and parameters select the unqualified
		// definition.
		return (koinComponent instanceof KoinScopeComponent ? ( (KoinScopeComponent) koinComponent ).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(VisitStatusService.class), qualifier, parameters);
	}

	public VisitStatusServiceProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
		// Arity 0 matches Function0, since invoke takes no arguments.
		super(0);
		this.koinComponent = koinComponent;
		this.qualifier = qualifier;
		this.parameters = function0;
	}

}
