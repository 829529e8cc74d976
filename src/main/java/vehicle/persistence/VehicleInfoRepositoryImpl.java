/*
 * Serves vehicle data from VehicleInfoDao, converting between the generic VehicleInfo model and
 * its database model. saveVehicles clears the table and then inserts each vehicle, getVehicles
 * maps every stored row, and getVehicle looks up one id.
 */
package vehicle.persistence;

import app.fentanor.VehicleLocalDataSource;

import com.telmera.fsdapp.domain.obdaBex.model.VehicleInfo;
import com.telmera.fsdapp.framework.obdaBex.model.ObdaBexModelMappersKt;
import com.telmera.fsdapp.framework.obdaBex.model.VehicleInfoDbModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleInfoRepositoryImpl implements VehicleLocalDataSource {

    public final VehicleInfoDao vehicleDao;

    public VehicleInfoRepositoryImpl(VehicleInfoDao vehicleInfoRoomDao) {
        Intrinsics.checkNotNullParameter(vehicleInfoRoomDao, "vehicleInfoRoomDao");
        this.vehicleDao = vehicleInfoRoomDao;
    }

    @Override
    public VehicleInfo getVehicle(long vehicleId) {
        VehicleInfoDbModel dbModel = vehicleDao.findVehicleById(vehicleId);
        // A missing id returns null without calling the mapper.
        return dbModel != null
                ? ObdaBexModelMappersKt.convertDbVehicleInfoToGeneric(dbModel)
                : null;
    }

    @Override
    public void saveVehicles(List<VehicleInfo> vehicles) {
        Intrinsics.checkNotNullParameter(vehicles, "vehicles");
        // The list replaces the stored one, so vehicles the driver no longer has are gone.
        vehicleDao.deleteAllVehicles();
        // Each insert commits in its own DAO transaction, separate from the delete that ran first.
        // An empty list leaves the table empty, and a failure partway through keeps only the
        // vehicles inserted before it.
        for (VehicleInfo vehicleInfo : vehicles) {
            vehicleDao.insertVehicle(
                    ObdaBexModelMappersKt.convertGenericVehicleInfoToDb(vehicleInfo)
            );
        }
    }

    @Override
    public List<VehicleInfo> getVehicles() {
        List<VehicleInfoDbModel> dbVehicles = vehicleDao.getAllVehicles();
        // The result keeps the order of the rows returned by the DAO's select, which has no ORDER
        // BY, and holds one generic model for each stored row.
        List<VehicleInfo> vehicles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dbVehicles, 10));
        for (VehicleInfoDbModel dbVehicle : dbVehicles) {
            vehicles.add(
                    ObdaBexModelMappersKt.convertDbVehicleInfoToGeneric(dbVehicle)
            );
        }
        return vehicles;
    }
}
