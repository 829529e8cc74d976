/*
 * Koin definition lambda that builds a StopTrackingAction around a LocationTrackingListener
 * resolved from the scope.
 */
package app.di7;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import tracking.LocationTrackingListener;

import app.tracking.actions.StopTrackingAction;

public final class ObdaBexRepositoryDefinition extends Lambda<StopTrackingAction> implements Function2<Scope, ParametersHolder, StopTrackingAction> {
    public static final ObdaBexRepositoryDefinition INSTANCE = new ObdaBexRepositoryDefinition();

    public ObdaBexRepositoryDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final StopTrackingAction invoke(Scope factory, ParametersHolder it) {
        // Because both bindings are factories, each StopTrackingAction gets its own listener
        // instance, distinct from the one inside any StartTrackingAction; what the two share is
        // the ConnectionManager singleton.
        return new StopTrackingAction((LocationTrackingListener) factory.get(Reflection.getOrCreateKotlinClass(LocationTrackingListener.class), null, null));
    }
}
