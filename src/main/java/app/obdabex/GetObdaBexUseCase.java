/*
 * A use case that takes no input and returns the ObdaBexInfo produced by the repository's
 * getAssignment. It adds no caching or transformation of its own.
 */
package app.obdabex;

import com.telmera.fsdapp.domain.obdaBex.model.ObdaBexInfo;

import app.obdabex.repository.ObdaBexRepository;

import usecase.UseCase;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class GetObdaBexUseCase extends UseCase<ObdaBexInfo, Unit> {
    public final ObdaBexRepository repository;

    public GetObdaBexUseCase(ObdaBexRepository repository) {
        this.repository = repository;
    }

    @Override
    public ObdaBexInfo execute(@NotNull Unit params) {
        return repository.getAssignment();
    }
}
