/*
 * A use case that takes no input, calls the repository's release method and returns Unit. It wraps
 * that single repository call so it can be run through the common UseCase type.
 */
package app.obdabex;

import app.obdabex.repository.ObdaBexRepository;

import usecase.UseCase;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class ClearVehicleAssignmentsUseCase extends UseCase<Unit, Unit> {
    public final ObdaBexRepository repository;

    public ClearVehicleAssignmentsUseCase(ObdaBexRepository repository) {
        this.repository = repository;
    }

    @Override
    public Unit execute(@NotNull Unit params) {
        repository.release();
        return Unit.INSTANCE;
    }
}
