package lj;

import com.google.android.gms.location.FusedLocationProviderClient;

/**
 * Gives the fused location client (location/tracking/FusedLocationClientProvider).
 */
public interface LocationClientFactory {
    FusedLocationProviderClient getClient();
}
