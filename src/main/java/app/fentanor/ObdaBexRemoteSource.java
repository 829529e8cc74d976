/*
 * Contract for a source that reads the current ObdaBexInfo assignment and the vehicle list, and
 * that assigns or unassigns a vehicle through request objects.
 */
package app.fentanor;

import com.telmera.fsdapp.data.obdaBex.model.AssignVehicleRequest;
import com.telmera.fsdapp.data.obdaBex.model.UnassignVehicleRequest;
import com.telmera.fsdapp.domain.obdaBex.model.ObdaBexInfo;
import com.telmera.fsdapp.domain.obdaBex.model.VehicleInfo;

import java.util.List;

public interface ObdaBexRemoteSource {
    ObdaBexInfo getCurrentAssignment();

    List<VehicleInfo> getVehicles();

    void unassignVehicle(UnassignVehicleRequest unassignVehicleRequest);

    void assignVehicle(AssignVehicleRequest assignVehicleRequest);
}
