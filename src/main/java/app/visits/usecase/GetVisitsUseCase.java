/*
 * Use case that returns the visits the VisitStore holds for a given RangeFilter, delegating
 * entirely to getVisitsInRange; the filter must not be null.
 */
package app.visits.usecase;

import com.telmera.fsdapp.domain.visits.model.RangeFilter;
import com.telmera.fsdapp.domain.visits.model.Visit;

import kotlin.jvm.internal.Intrinsics;

import app.visits.store.VisitStore;
import usecase.UseCase;

import java.util.List;

public final class GetVisitsUseCase extends UseCase<List<? extends Visit>, RangeFilter> {
    public final VisitStore visitsRepository;

    public GetVisitsUseCase(VisitStore visitsRepository) {
        Intrinsics.checkNotNullParameter(visitsRepository, "visitsRepository");
        this.visitsRepository = visitsRepository;
    }

    @Override
    public List<Visit> execute(RangeFilter params) {
        Intrinsics.checkNotNullParameter(params, "params");
        return this.visitsRepository.getVisitsInRange(params);
    }
}
