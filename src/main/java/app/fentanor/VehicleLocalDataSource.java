/*
 * Contract for saving a list of VehicleInfo and reading it back, either all at once or one vehicle
 * by its long id.
 */
package app.fentanor;

import com.telmera.fsdapp.domain.obdaBex.model.VehicleInfo;

import java.util.List;

public interface VehicleLocalDataSource {
    VehicleInfo getVehicle(long id);

    void saveVehicles(List<VehicleInfo> vehicles);

    List<VehicleInfo> getVehicles();
}
