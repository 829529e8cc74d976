/*
 * Schedules vehicle unassign and assign jobs as unique background work in the session's obdaBex
 * group. The dates and the vehicle id are passed to the workers as input data.
 */
package app.obdabex.scheduler;

import androidx.work.Data;

import com.telmera.fsdapp.framework.obdaBex.worker.AssignVehicleWorker;
import com.telmera.fsdapp.framework.obdaBex.worker.UnassignVehicleWorker;

import backgroundjobs.UniqueWorkRequest;
import backgroundjobs.WorkRequestSpec;

import app.callback.JobLogger;
import workqueue.WorkQueue;

/**
 * Queues the unassign job (log) and the assign job (logAt) under the session's shared
 * obdaBex work name.
 */
public final class ObdaBexWorkScheduler implements JobLogger {
    public final WorkQueue queue;

    public ObdaBexWorkScheduler(WorkQueue queue) {
        this.queue = queue;
    }

    @Override
    public void log(String dateString) {
        // end_date here pairs with start_date in logAt. The date string is passed through
        // unparsed, so its format is whatever the caller supplies.
        Data inputData = new Data.Builder()
                .put("end_date", dateString)
                .build();
        // REPLACE is applied within the same session key and obdaBex group that
        // ObdaBexRefreshScheduler also uses for its refresh work.
        WorkRequestSpec request = new UniqueWorkRequest.Builder<>(UnassignVehicleWorker.class).setInputData(inputData).setGroup(queue.getSessionKey(), "obdaBex")
                .setExistingPolicy(WorkRequestSpec.ExistingPolicy.REPLACE).build();
        queue.enqueue(request);
    }

    @Override
    public void logAt(long vehicleId, String dateString) {
        Data inputData = new Data.Builder()
                .put("vehicle_id", Long.valueOf(vehicleId))
                .put("start_date", dateString)
                .build();
        WorkRequestSpec request = new UniqueWorkRequest.Builder<>(AssignVehicleWorker.class).setInputData(inputData).setGroup(queue.getSessionKey(), "obdaBex")
                .setExistingPolicy(WorkRequestSpec.ExistingPolicy.REPLACE).build();
        queue.enqueue(request);
    }
}
