/*
 * Use case that passes a visit id straight to the VisitStore and returns the visit the store gives
 * back, null included.
 */
package app.visits.usecase;

import com.telmera.fsdapp.domain.visits.model.Visit;

import kotlin.jvm.internal.Intrinsics;

import app.visits.store.VisitStore;
import usecase.UseCase;

public final class GetVisitUseCase extends UseCase<Visit, String> {
    public final VisitStore visitsRepository;

    public GetVisitUseCase(VisitStore visitsRepository) {
        Intrinsics.checkNotNullParameter(visitsRepository, "visitsRepository");
        this.visitsRepository = visitsRepository;
    }

    @Override
    public Visit execute(String params) {
        Intrinsics.checkNotNullParameter(params, "params");
        return this.visitsRepository.getVisit(params);
    }
}
