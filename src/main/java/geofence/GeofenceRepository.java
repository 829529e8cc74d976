/*
 * Contract for geofence storage: read, save and clear the list, filter a given list, and map it to
 * names.
 */
package geofence;

import com.telmera.fsdapp.domain.geofence.model.GeofenceInfo;

import java.util.List;

/**
 * Represents the gateway for changing and retrieving geofences
 */
public interface GeofenceRepository {
    List<GeofenceInfo> getGeofences();

    void saveGeofences(List<GeofenceInfo> geofences);

    List<GeofenceInfo> filterGeofences(List<GeofenceInfo> geofences);
    
    void clearGeofences();

    List<String> toNames(List<GeofenceInfo> geofences);
}
