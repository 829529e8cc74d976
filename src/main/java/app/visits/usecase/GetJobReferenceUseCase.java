/*
 * Use case that returns the job reference of the visit with the given id. It falls back to an
 * empty string when no such visit exists or its reference is null, so callers never receive null.
 */
package app.visits.usecase;

import com.telmera.fsdapp.domain.visits.model.Visit;

import kotlin.jvm.internal.Intrinsics;

import app.visits.store.VisitStore;
import usecase.UseCase;

public final class GetJobReferenceUseCase extends UseCase<String, String> {
    public final VisitStore visitsRepository;

    public GetJobReferenceUseCase(VisitStore visitsRepository) {
        Intrinsics.checkNotNullParameter(visitsRepository, "visitsRepository");
        this.visitsRepository = visitsRepository;
    }

    @Override
    public String execute(String params) {
        Intrinsics.checkNotNullParameter(params, "params");
        Visit visit = this.visitsRepository.getVisit(params);
        if (visit != null) {
            String jobReference = visit.getJobReference();
            if (jobReference != null) {
                return jobReference;
            }
        }
        return "";
    }
}
