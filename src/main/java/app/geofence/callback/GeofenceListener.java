/*
 * Callback that receives loaded geofences, either as full GeofenceInfo entries or as their ids
 * only.
 */
package app.geofence.callback;

import com.telmera.fsdapp.domain.geofence.model.GeofenceInfo;

import java.util.List;

public interface GeofenceListener {

    void onGeofencesLoaded(List<GeofenceInfo> listOfGeofences);

    void onGeofenceIdsLoaded(List<String> listOfGeofenceIds);
}
