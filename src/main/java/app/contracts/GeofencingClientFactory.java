package app.contracts;

import com.google.android.gms.location.GeofencingClient;

/**
 * Gives the client that registers geofences with the system (app/common/GeofencingClientProvider).
 */
public interface GeofencingClientFactory {
    GeofencingClient getGeofencingClient();
}
