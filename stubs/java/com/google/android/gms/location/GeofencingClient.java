// Stand-in for Play services' GeofencingClient (the runtime registers the fences and sends the transition intents): it keeps the fences this device registered and sends the transition intent the system would send, in the form the served GeofencingEvent.fromIntent reads.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GeofencingClient {
    /** The fences registered on this device, in request id order, and where each reports its transitions. */
    private static final Map<String, Geofence> FENCES = new TreeMap<>();
    private static final Map<String, PendingIntent> TARGETS = new LinkedHashMap<>();

    private final Context context;

    public GeofencingClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getApplicationContext() {
        return context;
    }

    /** Registers the fences (a fence with the same request id is replaced); with an initial enter trigger a device already inside a fence gets its enter transition. */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        List<String> inside = new ArrayList<>();
        Location here = lastKnownLocation(context);
        synchronized (FENCES) {
            for (Geofence fence : request.getGeofences()) {
                FENCES.put(fence.getRequestId(), fence);
                TARGETS.put(fence.getRequestId(), pendingIntent);
                if (here != null && (request.getInitialTrigger() & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0 && contains(fence, here)) {
                    inside.add(fence.getRequestId());
                }
            }
        }
        if (!inside.isEmpty()) {
            sendTransition(context, Geofence.GEOFENCE_TRANSITION_ENTER, inside, here);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        synchronized (FENCES) {
            for (String id : requestIds) {
                FENCES.remove(id);
                TARGETS.remove(id);
            }
        }
        return Tasks.forResult(null);
    }

    /** The request ids of the fences registered now, in id order. */
    public static List<String> getRegisteredIds() {
        synchronized (FENCES) {
            return new ArrayList<>(FENCES.keySet());
        }
    }

    /** Forgets every fence (a new device). */
    public static void reset() {
        synchronized (FENCES) {
            FENCES.clear();
            TARGETS.clear();
        }
    }

    /**
     * The system's transition intent: the transition (Geofence.GEOFENCE_TRANSITION_ENTER or _EXIT)
     * of the registered fences named, sent to the pending intent they were registered with. Returns
     * false when none of them is registered.
     */
    public static boolean sendTransition(Context context, int transition, List<String> requestIds, Location location) {
        ArrayList<byte[]> fences = new ArrayList<>();
        PendingIntent target = null;
        synchronized (FENCES) {
            for (String id : requestIds) {
                Geofence fence = FENCES.get(id);
                if (fence != null) {
                    fences.add(marshall((Parcelable) fence));
                    target = TARGETS.get(id);
                }
            }
        }
        if (target == null) {
            return false;
        }
        Intent transitionIntent = new Intent();
        transitionIntent.putExtra("com.google.android.location.intent.extra.transition", transition);
        transitionIntent.putExtra("com.google.android.location.intent.extra.geofence_list", fences);
        if (location != null) {
            transitionIntent.putExtra("com.google.android.location.intent.extra.triggering_location", location);
        }
        try {
            target.send(context, 0, transitionIntent);
            return true;
        } catch (PendingIntent.CanceledException e) {
            return false;
        }
    }

    private static byte[] marshall(Parcelable fence) {
        Parcel parcel = Parcel.obtain();
        try {
            fence.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    private static boolean contains(Geofence fence, Location location) {
        float[] distance = new float[1];
        Location.distanceBetween(fence.getLatitude(), fence.getLongitude(), location.getLatitude(), location.getLongitude(), distance);
        return distance[0] <= fence.getRadius();
    }

    /** The device's position as the platform last knew it, or null. */
    static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // the provider is not there or not allowed: the other providers decide
            }
        }
        return best;
    }
}
