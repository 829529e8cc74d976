/*
 * Supplies GeofenceManager's client by asking LocationServices for a GeofencingClient bound to the
 * stored Context.
 */
package app.common;

import android.content.Context;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;

import app.contracts.GeofencingClientFactory;
import kotlin.jvm.internal.Intrinsics;

public final class GeofencingClientProvider implements GeofencingClientFactory {
    public final Context context;

    public GeofencingClientProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Nothing is cached, so each call returns whatever LocationServices gives at that moment.
     */
    @Override
    public GeofencingClient getGeofencingClient() {
        return LocationServices.getGeofencingClient(this.context);
    }
}
