/*
 * Obtains a fused location client from the given context once, in the constructor, and hands that
 * same instance out through the LocationClientFactory interface on every getClient call.
 */
package location.tracking;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import lj.LocationClientFactory;

public final class FusedLocationClientProvider implements LocationClientFactory {

	public final FusedLocationProviderClient client;

	public FusedLocationClientProvider(@NonNull Context context) {
		this.client = LocationServices.getFusedLocationProviderClient(context);
	}

	@NonNull
	@Override
	public FusedLocationProviderClient getClient() {
		return client;
	}
}
