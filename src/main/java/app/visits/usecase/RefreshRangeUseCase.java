/*
 * Use case that deletes from the VisitStore the visits of the single RangeFilter it is given,
 * returning Unit.
 */
package app.visits.usecase;

import com.telmera.fsdapp.domain.visits.model.RangeFilter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.visits.store.VisitStore;
import usecase.UseCase;

public final class RefreshRangeUseCase extends UseCase {
    public final VisitStore visitsRepository;

    public RefreshRangeUseCase(VisitStore visitsRepository) {
        Intrinsics.checkNotNullParameter(visitsRepository, "visitsRepository");
        this.visitsRepository = visitsRepository;
    }

    public void refreshRange(RangeFilter params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.visitsRepository.deleteVisitsInRange(params);
    }

    @Override
    public Object execute(Object params) {
        // A non-RangeFilter argument fails the cast with ClassCastException; null fails the check
        // in refreshRange.
        this.refreshRange(((RangeFilter) params));
        return Unit.INSTANCE;
    }
}
