/*
 * Saves an OBDA BEX assignment for a vehicle and logs the change. updateAssignment looks the
 * vehicle up by id and, if it is found, turns it into an ObdaBexInfo holding its id and name
 * through toAssignmentInfo, then saves it. logAt is then called with the vehicle id and start date
 * whether or not a vehicle was found.
 */
package app.obdabex;

import com.telmera.fsdapp.domain.obdaBex.model.ObdaBexInfo;
import com.telmera.fsdapp.domain.obdaBex.model.VehicleInfo;

import app.callback.JobLogger;
import app.obdabex.repository.ObdaBexRepository;

import usecase.UseCase;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class UpdateObdaBexUseCase extends UseCase<Unit, UpdateObdaBexUseCase.Params> {
    public final JobLogger updateService;
    public final ObdaBexRepository repository;

    public UpdateObdaBexUseCase(JobLogger obdaBexUpdateService,
                                          ObdaBexRepository obdaBexRepository) {
        updateService = obdaBexUpdateService;
        repository = obdaBexRepository;
    }

    public void updateAssignment(@NotNull Params params) {
        VehicleInfo vehicle = repository.findVehicleById(params.getVehicleId());
        // An unknown id skips the save but still reaches the log. For example, vehicle id 42 with
        // no match still ends in logAt(42, startDate).
        if (vehicle != null) {
            repository.saveAssignment(toAssignmentInfo(vehicle));
        }

        updateService.logAt(params.getVehicleId(), params.getStartDate());
    }

    @Override
    public Unit execute(@NotNull Params params) {
        updateAssignment(params);
        return Unit.INSTANCE;
    }

    /**
     * An immutable input pairing the vehicle id with the start date string.
     */
    public static final class Params {
        public final long vehicleId;
        public final String startDate;

        public Params(long vehicleId, @NotNull String startDate) {
            this.vehicleId = vehicleId;
            this.startDate = startDate;
        }

        @NotNull
        public final String getStartDate() {
            return this.startDate;
        }

        public final long getVehicleId() {
            return this.vehicleId;
        }
    }

    /**
     * Only id and name are carried over; no other VehicleInfo field reaches the saved assignment.
     */
    public final ObdaBexInfo toAssignmentInfo(VehicleInfo vehicle) {
        return new ObdaBexInfo(vehicle.getId(), vehicle.getName());
    }

}
