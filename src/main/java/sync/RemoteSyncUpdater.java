package sync;

import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus;

import visitstatus.VisitStatusService;

/**
 * visitstatus.VisitStatusService under the name its implementation gives the call.
 */
public interface RemoteSyncUpdater extends VisitStatusService {

    void updateRemoteStatus(String visitId, VisitStatus visitStatus, String modifiedWhen);

    @Override
    default void updateStatus(String visitId, VisitStatus status, String modifiedWhen) {
        updateRemoteStatus(visitId, status, modifiedWhen);
    }
}
