/*
 * Builds a LocationTracker, served as IotGateway, from two values the caller supplies and two
 * collaborators in the scope. As a Factory, each lookup with its own Context and listener gets its
 * own tracker.
 */
package app.di5;

import android.content.Context;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.location.listener.LocationUpdateListener;
import location.tracking.LocationTracker;
import lj.IotGateway;
import lj.LocationClientFactory;
import mb.PermissionUtils;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LocationTrackerFactory extends Lambda<IotGateway>
        implements Function2<Scope, ParametersHolder, IotGateway> {

    public static final LocationTrackerFactory INSTANCE = new LocationTrackerFactory();

    public LocationTrackerFactory() {
        super(2);
    }

    @Override
    public final IotGateway invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        // A null holder fails here, before any positional value is read.
        Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
        // Parameters are read by position. The caller must pass the Context first and the
        // LocationUpdateListener second, or these casts fail.
        Context context = (Context) it.elementAt(0, Reflection.getOrCreateKotlinClass(Context.class));
        LocationUpdateListener listener = (LocationUpdateListener) it.elementAt(1, Reflection.getOrCreateKotlinClass(LocationUpdateListener.class));
        // PermissionUtils and LocationClientFactory come from the scope. LocationClientFactory is
        // the FusedLocationClientProvider singleton, so every tracker shares that one provider.
        return new LocationTracker(
                context,
                listener,
                (PermissionUtils) $this$factory.get(Reflection.getOrCreateKotlinClass(PermissionUtils.class), null, null),
                (LocationClientFactory) $this$factory.get(Reflection.getOrCreateKotlinClass(LocationClientFactory.class), null, null));
    }
}
