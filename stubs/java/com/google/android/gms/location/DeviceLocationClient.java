// Stand-in for the Play services runtime's fused location provider (what LocationServices.getFusedLocationProviderClient returns on a device): the served FusedLocationProviderClient, answered with the position the platform's LocationManager last knew (the one the device reports).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.concurrent.Executor;

public class DeviceLocationClient implements FusedLocationProviderClient {
    private final Context context;

    public DeviceLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private Location current() {
        return GeofencingClient.lastKnownLocation(context);
    }

    @Override
    public Task<Location> getLastLocation() {
        return Tasks.forResult(current());
    }

    @Override
    public Task<Location> getLastLocation(LastLocationRequest request) {
        return getLastLocation();
    }

    @Override
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        return getLastLocation();
    }

    @Override
    public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
        return getLastLocation();
    }

    @Override
    public Task<LocationAvailability> getLocationAvailability() {
        return Tasks.forException(new UnsupportedOperationException("location availability"));
    }

    /** One update with the position known now, posted to the looper given (the main one when none). */
    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Location location = current();
        if (location != null) {
            new Handler(looper != null ? looper : Looper.getMainLooper())
                .post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        }
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
        Location location = current();
        if (location != null) {
            executor.execute(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        }
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
        Location location = current();
        if (location != null) {
            new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> listener.onLocationChanged(location));
        }
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) {
        Location location = current();
        if (location != null) {
            executor.execute(() -> listener.onLocationChanged(location));
        }
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent pendingIntent) {
        return Tasks.forException(new UnsupportedOperationException("location updates to a pending intent"));
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationListener listener) {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(PendingIntent pendingIntent) {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> flushLocations() {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> setMockLocation(Location location) {
        return Tasks.forException(new UnsupportedOperationException("mock location"));
    }

    @Override
    public Task<Void> setMockMode(boolean mockMode) {
        return Tasks.forException(new UnsupportedOperationException("mock mode"));
    }

    @Override
    public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
        return null;
    }
}
