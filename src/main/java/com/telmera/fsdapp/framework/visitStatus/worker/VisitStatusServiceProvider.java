package com.telmera.fsdapp.framework.visitStatus.worker;

import at.Qualifier;

import ss.KoinComponent;
import ss.b_2;

import visitstatus.VisitStatusService;

import xo.Function0;

import yo.Lambda;
import yo.Reflection;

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
		// Every call does a new lookup. UpdateStatusWorker calls this through its Lazy holder.
		return (koinComponent instanceof b_2 ? ( (b_2) koinComponent ).getScope() : koinComponent.getKoin().d().c()).f(Reflection.b(VisitStatusService.class), qualifier, parameters);
	}

	public VisitStatusServiceProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
		// The arity given to Lambda is 0 to match Function0, whose invoke takes no arguments.
		super(0);
		this.koinComponent = koinComponent;
		this.qualifier = qualifier;
		this.parameters = function0;
	}

}
