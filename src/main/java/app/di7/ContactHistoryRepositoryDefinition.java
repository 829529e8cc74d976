/*
 * Koin definition lambda that answers LocationTrackingListener lookups with a
 * TechnicianTrackingPublisher, resolving its WorkQueue and ConnectionManager from the requesting
 * scope.
 */
package app.di7;

import connection.ConnectionManager;

import app.gateway2.TechnicianTrackingPublisher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import workqueue.WorkQueue;

import tracking.LocationTrackingListener;

public final class ContactHistoryRepositoryDefinition extends Lambda<LocationTrackingListener> implements Function2<Scope, ParametersHolder, LocationTrackingListener> {
    public static final ContactHistoryRepositoryDefinition INSTANCE = new ContactHistoryRepositoryDefinition();

    public ContactHistoryRepositoryDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final LocationTrackingListener invoke(Scope factory, ParametersHolder it) {
        // Because the binding is a factory, each call resolves WorkQueue again and gets the shared
        // ConnectionManager singleton; WorkQueue has no binding in AppModuleDefinitions, and Koin
        // throws if no loaded module supplies it.
        return new TechnicianTrackingPublisher((WorkQueue) factory.get(Reflection.getOrCreateKotlinClass(WorkQueue.class), null, null), (ConnectionManager) factory.get(Reflection.getOrCreateKotlinClass(ConnectionManager.class), null, null));
    }
}
