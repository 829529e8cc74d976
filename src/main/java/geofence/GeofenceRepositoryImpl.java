package geofence;

import app.geofence.repository.GeofenceInfoRepository;

import com.telmera.fsdapp.domain.geofence.model.GeofenceInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tracked geofences over the local cache. For an update it tells which of the visits'
 * geofences are not tracked yet (new or moved: filterGeofences) and which tracked ones belong to
 * no visit any more (their ids: toNames); the visits' geofences are then the tracked ones.
 */
public final class GeofenceRepositoryImpl implements GeofenceRepository {
    public final GeofenceInfoRepository cache;

    public GeofenceRepositoryImpl(GeofenceInfoRepository cache) {
        this.cache = cache;
    }

    @Override
    public List<GeofenceInfo> getGeofences() {
        return cache.getAll();
    }

    @Override
    public void saveGeofences(List<GeofenceInfo> geofences) {
        cache.updateAll(geofences);
    }

    @Override
    public List<GeofenceInfo> filterGeofences(List<GeofenceInfo> geofences) {
        Set<GeofenceInfo> tracked = new HashSet<>(cache.getAll());
        List<GeofenceInfo> untracked = new ArrayList<>();
        for (GeofenceInfo geofence : geofences) {
            if (!tracked.contains(geofence)) {
                untracked.add(geofence);
            }
        }
        return untracked;
    }

    @Override
    public void clearGeofences() {
        cache.clearAll();
    }

    @Override
    public List<String> toNames(List<GeofenceInfo> geofences) {
        Set<String> current = new HashSet<>();
        for (GeofenceInfo geofence : geofences) {
            current.add(geofence.getId());
        }
        List<String> gone = new ArrayList<>();
        for (GeofenceInfo geofence : cache.getAll()) {
            if (!current.contains(geofence.getId())) {
                gone.add(geofence.getId());
            }
        }
        cache.clearAll();
        cache.updateAll(geofences);
        return gone;
    }
}
