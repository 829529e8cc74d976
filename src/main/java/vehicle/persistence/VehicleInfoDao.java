package vehicle.persistence;

import com.telmera.fsdapp.framework.obdaBex.model.VehicleInfoDbModel;

import java.util.List;

/**
 * findVehicleById returns null when no vehicle has the given id.
 */
public interface VehicleInfoDao {

    VehicleInfoDbModel findVehicleById(long id);

    void insertVehicle(VehicleInfoDbModel vehicle);

    List<VehicleInfoDbModel> getAllVehicles();

    /** Removes every stored vehicle, so a new list replaces the old one. */
    void deleteAllVehicles();
}
