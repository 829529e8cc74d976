/*
 * Data access for the current ObdaBex vehicle assignment and the vehicle list. It can refresh,
 * clear the cache, release resources, save an assignment and look up a vehicle by id.
 */
package app.obdabex.repository;

import com.telmera.fsdapp.domain.obdaBex.model.ObdaBexInfo;
import com.telmera.fsdapp.domain.obdaBex.model.VehicleInfo;

import java.util.List;

public interface ObdaBexRepository {

    ObdaBexInfo getAssignment();

    List<VehicleInfo> getVehicles();

    void refresh();

    void clearCache();

    void release();

    void saveAssignment(ObdaBexInfo obdaBex);

    VehicleInfo findVehicleById(long vehicleId);
}
