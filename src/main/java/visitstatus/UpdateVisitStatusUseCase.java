/*
 * Applies a new status to a stored visit and reports whether anything changed. The visit is loaded
 * by id and its status compared with the requested one. Only on a difference is the status set,
 * the visit saved and VisitStatusCallback notified, and the returned Boolean is true exactly in
 * that case.
 */
package visitstatus;

import app.visits.store.VisitStore;
import app.visitstatus.VisitStatusCallback;

import com.telmera.fsdapp.domain.visits.model.Visit;
import com.telmera.fsdapp.domain.visitstatus.model.StatusParam;
import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus;

import usecase.UseCase;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateVisitStatusUseCase extends UseCase<Boolean, StatusParam> {
    public final VisitStatusCallback statusUpdateService;
    public final VisitStore visitsDataRepository;

    public UpdateVisitStatusUseCase(VisitStore visitsDataRepository, VisitStatusCallback statusUpdateService) {
        super();
        Intrinsics.checkNotNullParameter(visitsDataRepository, "visitsDataRepository");
        Intrinsics.checkNotNullParameter(statusUpdateService, "statusUpdateService");
        this.visitsDataRepository = visitsDataRepository;
        this.statusUpdateService = statusUpdateService;
    }

    @Override
    public Boolean execute(StatusParam statusParam) {
        Intrinsics.checkNotNullParameter(statusParam, "params");
        Visit updatedVisit = this.visitsDataRepository.getVisit(statusParam.getVisitId());
        // A missing visit gives false, and so does an unchanged status; for example a visit
        // already in the requested status returns false and triggers no save or callback.
        boolean hasChanges = updatedVisit == null ? false : hasStatusChanged(updatedVisit, statusParam.getVisitStatus());
        if (hasChanges) {
            VisitStatus visitStatus = statusParam.getVisitStatus();
            updatedVisit.setStatus(visitStatus.getStatus());
            this.visitsDataRepository.saveVisit(updatedVisit);
            this.statusUpdateService.onVisitStatusChanged(statusParam.getVisitId(), statusParam.getVisitStatus());
        }
        return hasChanges;
    }

    public final boolean hasStatusChanged(Visit visit, VisitStatus visitStatus) {
        // Uses Intrinsics.areEqual, so two null statuses count as equal and report no change.
        return !Intrinsics.areEqual((Object) visit.getStatus(), (Object) visitStatus.getStatus());
    }
}
