package visitstatus;

import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus;

/**
 * Sends a visit's new status, with the time it changed, to the server (PUT visits/{id}/status).
 * Implemented by visit.status.update.VisitStatusRemoteUpdater.
 */
public interface VisitStatusService {

    void updateStatus(String visitId, VisitStatus status, String modifiedWhen);
}
