package app.geofence.repository;

import com.telmera.fsdapp.domain.geofence.model.GeofenceInfo;

import java.util.List;

/**
 * The geofences being tracked, kept in the local database (app/geofence/cache/GeofenceInfoCache).
 */
public interface GeofenceInfoRepository {
    void insertAll(List<GeofenceInfo> geofences);

    void updateAll(List<GeofenceInfo> geofences);

    void clearAll();

    List<GeofenceInfo> getAll();
}
