// Stand-in for Play services' LocationServices, whose clients need the Play services runtime: the fused location and geofencing clients of this device (DeviceLocationClient, GeofencingClient); the other served location classes are used as they are.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new DeviceLocationClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }
}
