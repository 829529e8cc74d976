/*
 * Koin definition lambda that builds a StartTrackingAction around a LocationTrackingListener
 * resolved from the scope.
 */
package app.di7;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import tracking.LocationTrackingListener;

import app.tracking.actions.StartTrackingAction;

public final class VehicleRemoteSourceDefinition extends Lambda<StartTrackingAction> implements Function2<Scope, ParametersHolder, StartTrackingAction> {
    public static final VehicleRemoteSourceDefinition INSTANCE = new VehicleRemoteSourceDefinition();

    public VehicleRemoteSourceDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final StartTrackingAction invoke(Scope factory, ParametersHolder it) {
        // Each call yields a new action wrapping a new TechnicianTrackingPublisher, since both the
        // action and listener bindings are factories; the publishers share the singleton
        // ConnectionManager.
        return new StartTrackingAction((LocationTrackingListener) factory.get(Reflection.getOrCreateKotlinClass(LocationTrackingListener.class), null, null));
    }
}
