/*
 * Implements app.obdabex.repository.ObdaBexRepository by pairing a remote source with two local
 * stores. refresh and release pull the current assignment and the vehicle list from the service
 * and write them locally, while the getters and findVehicleById read only the local stores. Reads
 * therefore return whatever the last fetch saved, and clearCache removes the assignment but leaves
 * vehicles.
 */
package obdabex;

import app.fentanor.ObdaBexCache;
import app.fentanor.ObdaBexRemoteSource;
import app.fentanor.VehicleLocalDataSource;

import com.telmera.fsdapp.domain.obdaBex.model.ObdaBexInfo;
import com.telmera.fsdapp.domain.obdaBex.model.VehicleInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ObdaBexRepository implements app.obdabex.repository.ObdaBexRepository {
    public final ObdaBexRemoteSource service;
    public final ObdaBexCache obdaBexDao;
    public final VehicleLocalDataSource vehicleDao;

    /**
     * Rejects null dependencies; the messages name them obdaBexInfoDao and vehicleInfoDao, not by
     * the field names.
     */
    public ObdaBexRepository(ObdaBexRemoteSource service, ObdaBexCache obdaBexDao, VehicleLocalDataSource vehicleDao) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(obdaBexDao, "obdaBexInfoDao");
        Intrinsics.checkNotNullParameter(vehicleDao, "vehicleInfoDao");
        this.service = service;
        this.obdaBexDao = obdaBexDao;
        this.vehicleDao = vehicleDao;
    }

    // Fetches the current assignment from the service and stores it locally.
    @Override
    public void refresh() {
        // Goes through saveAssignment, so a null assignment from the service fails its null check
        // before anything is stored.
        saveAssignment(service.getCurrentAssignment());
    }

    // Fetches the vehicle list from the service and stores it locally.
    @Override
    public void release() {
        List<VehicleInfo> vehicles = service.getVehicles();
        vehicleDao.saveVehicles(vehicles);
    }

    @Override
    public ObdaBexInfo getAssignment() {
        return obdaBexDao.getAssignment();
    }

    @Override
    public List<VehicleInfo> getVehicles() {
        return this.vehicleDao.getVehicles();
    }

    @Override
    public void clearCache() {
        obdaBexDao.clearAssignment();
    }

    @Override
    public void saveAssignment(ObdaBexInfo obdaBex) {
        Intrinsics.checkNotNullParameter(obdaBex, "obdaBex");
        obdaBexDao.saveAssignment(obdaBex);
    }

    @Override
    public VehicleInfo findVehicleById(long id) {
        return vehicleDao.getVehicle(id);
    }
}
