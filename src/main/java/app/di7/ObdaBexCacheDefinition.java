/*
 * Koin definition lambda that builds a LocationUpdateAction around a LocationTrackingListener
 * taken from the scope.
 */
package app.di7;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import tracking.LocationTrackingListener;

import app.tracking.actions.LocationUpdateAction;

public final class ObdaBexCacheDefinition extends Lambda<LocationUpdateAction> implements Function2<Scope, ParametersHolder, LocationUpdateAction> {
    public static final ObdaBexCacheDefinition INSTANCE = new ObdaBexCacheDefinition();

    public ObdaBexCacheDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final LocationUpdateAction invoke(Scope factory, ParametersHolder it) {
        // The listener binding is a factory, so this resolves to a fresh
        // TechnicianTrackingPublisher that is not shared with StartTrackingAction or
        // StopTrackingAction.
        return new LocationUpdateAction((LocationTrackingListener) factory.get(Reflection.getOrCreateKotlinClass(LocationTrackingListener.class), null, null));
    }
}
