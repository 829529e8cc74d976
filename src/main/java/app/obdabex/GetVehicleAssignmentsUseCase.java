/*
 * A use case that takes no input and returns the repository's vehicle list as it comes.
 */
package app.obdabex;

import com.telmera.fsdapp.domain.obdaBex.model.VehicleInfo;

import java.util.List;

import app.obdabex.repository.ObdaBexRepository;

import usecase.UseCase;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class GetVehicleAssignmentsUseCase extends UseCase<List<? extends VehicleInfo>, Unit> {
    public final ObdaBexRepository repository;

    public GetVehicleAssignmentsUseCase(ObdaBexRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<VehicleInfo> execute(@NotNull Unit params) {
        return repository.getVehicles();
    }
}
