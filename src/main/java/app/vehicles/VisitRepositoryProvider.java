/*
 * Resolves GetObdaBexUseCase, the first step of the presenter's load chain. The presenter reads it
 * through getVisitRepository, and loadAssignment launches it to fetch the assignment before
 * vehicles are loaded.
 */
package app.vehicles;

import app.obdabex.GetObdaBexUseCase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

/**
 * Lazy initializer for the presenter's assignmentStore, resolving GetObdaBexUseCase from
 * Koin on first access.
 */
public final class VisitRepositoryProvider extends Lambda<Object> implements Function0<Object> {
    public final KoinComponent component;
    public final Qualifier qualifier;
    /**
     * The qualifier and parameters are passed to Koin as given; the presenter supplies null for
     * both.
     */
    public final Function0 parameters;

    public VisitRepositoryProvider(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // The use case comes from the component's scope when it is scope-aware, otherwise from the
        // root scope.
        return (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(GetObdaBexUseCase.class), qualifier, parameters);
    }
}
