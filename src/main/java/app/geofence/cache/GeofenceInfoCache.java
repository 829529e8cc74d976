/*
 * Implements the geofence repository on top of a DAO. Each write maps domain geofences to database
 * models with the shared mapper and hands them to the DAO as one array, and each read maps the
 * DAO's rows back into domain objects.
 */
package app.geofence.cache;

import app.geofence.db.GeofenceDao;
import app.geofence.repository.GeofenceInfoRepository;
import com.telmera.fsdapp.domain.geofence.model.GeofenceInfo;
import com.telmera.fsdapp.framework.geofence.model.GeofenceInfoDbModel;
import com.telmera.fsdapp.framework.geofence.model.GeofenceInfoModelMapperKt;

import java.util.List;

/** Stores geofences through the Room DAO, converting between domain and database models. */
public final class GeofenceInfoCache implements GeofenceInfoRepository {

    public final GeofenceDao dao;

    public GeofenceInfoCache(GeofenceDao geofenceInfoRoomDao) {
        this.dao = geofenceInfoRoomDao;
    }

    @Override
    public void insertAll(List<GeofenceInfo> geofences) {
        // toArray with a zero-length array lets the list allocate a GeofenceInfoDbModel array of
        // the right size for the DAO's array parameter.
        dao.insert(
                GeofenceInfoModelMapperKt
                        .convertListOfGenericGeofenceToDb(geofences).toArray(new GeofenceInfoDbModel[0])
        );
    }

    /**
     * Takes the same path as insertAll, so an update is carried out by the DAO's insert call.
     */
    @Override
    public void updateAll(List<GeofenceInfo> geofences) {
        dao.insert(
                GeofenceInfoModelMapperKt
                        .convertListOfGenericGeofenceToDb(geofences).toArray(new GeofenceInfoDbModel[0])
        );
    }

    @Override
    public void clearAll() {
        dao.clear();
    }

    @Override
    public List<GeofenceInfo> getAll() {
        return GeofenceInfoModelMapperKt.convertListOfDbGeofenceToGeneric(dao.getAll());
    }
}
