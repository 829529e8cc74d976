/*
 * Turns each visit status change into a background job. The visit id, the status name and the
 * current time in ISO 8601 go into the work input data, and an UpdateStatusWorker request, grouped
 * by the queue's session key and the visit id, is put on the work queue.
 */
package visit.status.update;

import androidx.work.Data;
import backgroundjobs.UniqueWorkRequest;
import backgroundjobs.WorkRequestSpec;
import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus;
import com.telmera.fsdapp.framework.visitStatus.worker.UpdateStatusWorker;
import app.common.DateFormatter;
import app.visitstatus.VisitStatusCallback;
import java.util.Date;
import workqueue.WorkQueue;

public final class VisitStatusScheduler implements VisitStatusCallback {

    public final WorkQueue workQueue;

    @Override
    public void onVisitStatusChanged(String visitId, VisitStatus status) {
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.put("VisitId", visitId);
        dataBuilder.put("Status", status.name());
        // The time is taken when the change is reported, not when the job runs, so a delayed job
        // still carries the change's own time.
        dataBuilder.put("ModifiedWhen", DateFormatter.formatDateToISO8601(new Date()));
        Data data = dataBuilder.build();

        WorkRequestSpec workRequest = new UniqueWorkRequest.Builder<>(UpdateStatusWorker.class)
            .setInputData(data)
            .setGroup(workQueue.getSessionKey(), visitId)
            .build();

        workQueue.enqueue(workRequest);
    }

    public VisitStatusScheduler(WorkQueue workQueue) {
        this.workQueue = workQueue;
    }

}
