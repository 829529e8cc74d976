package location.tracking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;

import app.location.listener.LocationUpdateListener;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lj.IotGateway;
import lj.LocationClientFactory;

import mb.PermissionUtils;

/**
 * LocationTracker manages location updates for a given provider. It handles permission checks,
 * sets up location requests, and provides updates to a registered listener.
 *
 * @property context         The context from which the tracker is initialized.
 * @property permissionUtils Utility class for checking location permissions.
 * @property listener        Optional callback for location updates.
 */
public final class LocationTracker implements LocationListener, IotGateway {
	public static final Companion Companion = new Companion(null);

	/**
	 * One minute, in milliseconds.
	 */
	public static final long MIN_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1);

	/**
	 * Thirty minutes, in milliseconds.
	 */
	public static final long MAX_INTERVAL_MS = TimeUnit.MINUTES.toMillis(30);

	@Nullable
	public Context context;
	public FusedLocationProviderClient locationClient;
	public final PermissionUtils permissionUtils;

	@Nullable
	public LocationUpdateListener listener;
	public LocationCallback locationCallback;

	public LocationRequest locationRequest;

	/**
	 * Initializes a new instance of LocationTracker.
	 *
	 * @param context             The context from which the tracker is initialized.
	 * @param listener            Optional callback for location updates.
	 * @param permissionUtils     Utility class for checking location permissions.
	 * @param locationClientProvider Provider for the location client used to fetch location updates.
	 */
	public LocationTracker(@Nullable Context context, @Nullable LocationUpdateListener listener,
	                       @NonNull PermissionUtils permissionUtils,
	                       @NonNull LocationClientFactory locationClientProvider) {

		this.context = context;
		this.listener = listener;
		this.permissionUtils = permissionUtils;

		this.locationClient = locationClientProvider.getClient();
		// removeLocationUpdates must get the same callback instance that requestLocationUpdates
		// registered, so it is built once here and reused by every start and stop.
		this.locationCallback = createLocationCallback();
		this.locationRequest = createLocationRequest();
	}

	/**
	 * Creates a location request with the tracker's intervals and
	 * PRIORITY_BALANCED_POWER_ACCURACY.
	 *
	 * @return A LocationRequest object configured with the specified parameters.
	 */
	public final LocationRequest createLocationRequest() {
		// MIN_INTERVAL_MS (60,000 ms) is passed first and MAX_INTERVAL_MS (1,800,000 ms) second,
		// then the balanced-power priority.
		LocationRequest request = LocationRequest.create()
				.setInterval(MIN_INTERVAL_MS)
				.setMaxWaitTime(MAX_INTERVAL_MS)
				.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
		Intrinsics.checkNotNullExpressionValue(request, "create()\n            .se…_BALANCED_POWER_ACCURACY)");
		return request;
	}

	@Override
	public void destroy() {
		// Only drops references; location updates stay registered until stop() runs. Any result
		// that still arrives finds a null listener and is dropped.
		this.context = null;
		this.listener = null;
	}

	@Override
	public void onLocationChanged(@NonNull Location location) {
		// Local copy so the null check and the call see the same listener, even if destroy clears
		// the field in between.
		LocationUpdateListener innerListener = listener;
		if (innerListener != null) {
			innerListener.onLocationChanged(location);
		}
	}

	/**
	 * Sets the callback for receiving location updates.
	 *
	 * @param listener The object to receive location update callbacks.
	 */
	@Override
	public void setListener(@NonNull LocationUpdateListener listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		this.listener = listener;
	}

	/**
	 * Initiates location updates using a permission check.
	 * Ensures both last known location requests and continuous updates.
	 */
	@Override
	public void start() {
		// Without location permission this returns silently: no request is made, the listener
		// hears nothing, and nothing retries later.
		if (permissionUtils.hasLocationPermission()) {
			// Both requests depend on this permission check; their MissingPermission suppressions
			// rely on it.
			requestLastLocation();
			requestLocationUpdates();
		}
	}

	/**
	 * Stops receiving location updates.
	 */
	@Override
	public void stop() {
		removeLocationUpdates();
	}

	/**
	 * Requests continuous location updates with predefined settings.
	 */
	@SuppressLint("MissingPermission")
	public final void requestLocationUpdates() {
		// locationClient is a public mutable field, so it is read once into a local and
		// null-checked.
		FusedLocationProviderClient client = this.locationClient;
		if (client != null) {
			client.requestLocationUpdates(locationRequest, locationCallback, null);
		}
	}

	/**
	 * Removes any ongoing location update requests.
	 */
	public final void removeLocationUpdates() {
		FusedLocationProviderClient client = this.locationClient;
		if (client != null) {
			client.removeLocationUpdates(locationCallback);
		}
	}

	/**
	 * Fetches the last known location and notifies the listener if the location is not null.
	 */
	@SuppressLint("MissingPermission")
	public final void requestLastLocation() {
		FusedLocationProviderClient client = this.locationClient;
		if (client != null) {
			// Only success is observed; a failed task produces no callback.
			Task<Location> task = client.getLastLocation();
			if (task != null) {
				final class LocationConsumer extends Lambda implements Function1 {
					LocationConsumer() {
						super(1);
					}

					public final void deliverLocation(Location location) {
						// A null last location is skipped; only a real fix reaches
						// onLastLocationReceived.
						if (location != null) {
							// listener is read when the task completes, not when the request was
							// made, so a setListener or destroy in between takes effect.
							LocationUpdateListener innerListener = listener;
							if (innerListener != null) {
								innerListener.onLastLocationReceived(location);
							}
						}
					}

					@Override
					public Object invoke(Object location) {
						deliverLocation((Location)location);
						return Unit.INSTANCE;
					}
				}
				LocationConsumer callback = new LocationConsumer();

				task.addOnSuccessListener(location -> callback.invoke(location));
			}
		}
	}

	/**
	 * Callback for receiving location updates.
	 * Defines behavior when a new location is available.
	 */
	public final LocationCallback createLocationCallback() {
		return new LocationCallback() {

			@Override
			public void onLocationResult(LocationResult result) {
				if (listener == null) {
					return;
				}
				// A null result is still forwarded, as a null location.
				listener.onLocationChanged(result != null ? result.getLastLocation() : null);
			}
		};
	}

	@Nullable
	public final LocationUpdateListener getListener() {
		return listener;
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
