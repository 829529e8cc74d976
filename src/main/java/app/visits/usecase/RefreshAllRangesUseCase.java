/*
 * Use case that deletes from the VisitStore the visits of every RangeFilter constant, one range
 * after another in the enum's declaration order. execute takes a Unit argument and returns Unit.
 */
package app.visits.usecase;

import com.telmera.fsdapp.domain.visits.model.RangeFilter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.visits.store.VisitStore;
import usecase.UseCase;

public final class RefreshAllRangesUseCase extends UseCase {
    public final VisitStore visitsRepository;

    public RefreshAllRangesUseCase(VisitStore visitsRepository) {
        Intrinsics.checkNotNullParameter(visitsRepository, "visitsRepository");
        this.visitsRepository = visitsRepository;
    }

    public void refreshAll(Unit params) {
        Intrinsics.checkNotNullParameter(params, "params");
        RangeFilter[] rangeFilters = RangeFilter.values();
        int i = 0;
        while (i < rangeFilters.length) {
            RangeFilter rangeFilter = rangeFilters[i];
            i++;
            // A delete that throws stops the loop, leaving later ranges untouched.
            this.visitsRepository.deleteVisitsInRange(rangeFilter);
        }
    }

    @Override
    public Object execute(Object params) {
        // Because the UseCase signature is raw, any non-Unit argument fails here with
        // ClassCastException, and null fails the check in refreshAll.
        this.refreshAll(((Unit) params));
        return Unit.INSTANCE;
    }
}
