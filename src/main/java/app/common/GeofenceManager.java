/*
 * Registers and removes geofences through a Play Services GeofencingClient in response to loader
 * callbacks. Each loaded GeofenceInfo becomes a 150-metre circular geofence with a one-day expiry.
 * The whole batch goes out in one request, and its triggers are delivered as broadcasts to
 * FSDGeofenceReceiver. Removal passes the ids straight to the client. With a null factory the
 * client is null and both callbacks do nothing.
 */
package app.common;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.telmera.fsdapp.domain.geofence.model.GeofenceInfo;
import com.telmera.fsdapp.service.geofences.FSDGeofenceReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.contracts.GeofencingClientFactory;
import app.geofence.callback.GeofenceListener;
import kotlin.jvm.internal.Intrinsics;

public final class GeofenceManager implements GeofenceListener {
    public final GeofencingClient geofencingClient;

    public GeofenceManager(GeofencingClientFactory geofencingClientFactory) {
        GeofencingClient client;
        if (geofencingClientFactory != null) {
            client = geofencingClientFactory.getGeofencingClient();
        } else {
            client = null;
        }

        geofencingClient = client;
    }

    /**
     * addGeofences needs location permission, which this method does not check, so it must already
     * be granted when geofences arrive.
     */
    @SuppressLint({"MissingPermission"})
    @Override
    public void onGeofencesLoaded(List<GeofenceInfo> geofenceInfoList) {
        Intrinsics.checkNotNullParameter(geofenceInfoList, "geofenceInfoList");
        if (geofencingClient != null) {
            List geofences = new ArrayList();

            Iterator iterator = geofenceInfoList.iterator();
            while (iterator.hasNext()) {
                GeofenceInfo geofenceInfo = (GeofenceInfo) iterator.next();
                Geofence geofence = this.buildGeofence(geofenceInfo);

                if (geofence != null) {
                    geofences.add(geofence);
                }
            }

            // An empty batch returns here, so no request or PendingIntent is built.
            if (geofences.isEmpty()) {
                return;
            }

            GeofencingRequest request = this.buildGeofencingRequest(geofences);
            // The client's application context is used because this class holds no Context of its
            // own.
            Context context = geofencingClient.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "geofencingClient.applicationContext");
            PendingIntent pendingIntent = this.createPendingIntent(context);
            if (request != null && pendingIntent != null) {
                geofencingClient.addGeofences(request, pendingIntent);
            }

        }
    }

    @Override
    public void onGeofenceIdsLoaded(List<String> geofenceIds) {
        Intrinsics.checkNotNullParameter(geofenceIds, "ids");
        if (geofenceIds.isEmpty()) {
            return;
        }
        if (geofencingClient != null) {
            geofencingClient.removeGeofences(geofenceIds);
        }
    }

    /**
     * The fixed request code and identical Intent make every call resolve to the same
     * PendingIntent, which the update flag refreshes rather than duplicates.
     */
    public final PendingIntent createPendingIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, FSDGeofenceReceiver.class);
        // FLAG_UPDATE_CURRENT | FLAG_MUTABLE
        return PendingIntent.getBroadcast(context, 9986, intent, 167772160);
    }


    public final GeofencingRequest buildGeofencingRequest(List<? extends Geofence> geofences) {
        Intrinsics.checkNotNullParameter(geofences, "geofences");

        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.setInitialTrigger(1);
        builder.addGeofences((List) geofences);
        return builder.build();
    }

    public final Geofence buildGeofence(GeofenceInfo geofenceInfo) {
        Intrinsics.checkNotNullParameter(geofenceInfo, "geofenceInfo");

        Geofence.Builder geofence = new Geofence.Builder();
        geofence.setRequestId(geofenceInfo.getId());
        // The request id is the info's id, the same value removeGeofences later takes; the radius
        // is 150 metres around the info's latitude and longitude.
        geofence.setCircularRegion(geofenceInfo.getLatitude(), geofenceInfo.getLongitude(), 150.0F);
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, so each geofence expires one day after
        // registration.
        geofence.setExpirationDuration(24L * 60L * 60L * 1000L);
        geofence.setTransitionTypes(3);
        return geofence.build();

    }
}
