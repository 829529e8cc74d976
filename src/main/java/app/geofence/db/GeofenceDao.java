/*
 * Data-access contract for stored GeofenceInfoDbModel rows: bulk insert and delete, wiping the
 * table, and reading every row.
 */
package app.geofence.db;

import com.telmera.fsdapp.framework.geofence.model.GeofenceInfoDbModel;

import java.util.List;

public interface GeofenceDao {
    void insert(GeofenceInfoDbModel... models);

    void delete(GeofenceInfoDbModel... models);

    void clear();

    List<GeofenceInfoDbModel> getAll();
}
