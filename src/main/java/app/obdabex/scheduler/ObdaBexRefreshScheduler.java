/*
 * Queues a background refresh of ObdaBex info as unique work, grouped under the session key and
 * the obdaBex name.
 */
package app.obdabex.scheduler;

import com.telmera.fsdapp.framework.obdaBex.worker.RefreshObdaBexInfoWorker;

import backgroundjobs.UniqueWorkRequest;
import backgroundjobs.WorkRequestSpec;

import app.callback.ObdaBexInfoBackgroundService;
import workqueue.WorkQueue;

public final class ObdaBexRefreshScheduler implements ObdaBexInfoBackgroundService {
    public final WorkQueue queue;

    public ObdaBexRefreshScheduler(WorkQueue queue) {
        this.queue = queue;
    }

    @Override
    public void enqueueRefresh() {
        // No existing-work policy is set, unlike the assign and unassign jobs, which use REPLACE
        // in the same group, so the builder's default applies.
        WorkRequestSpec request = new UniqueWorkRequest.Builder<>(RefreshObdaBexInfoWorker.class).setGroup(queue.getSessionKey(), "obdaBex").build();
        queue.enqueue(request);
    }

}
