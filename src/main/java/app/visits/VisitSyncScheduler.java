/*
 * Queues a background sync for one visit. scheduleVisitSync puts the visit id under the "VisitId"
 * key in WorkManager Data. It then builds a unique work request for SyncVisitWorker with the
 * DOWNLOAD network type, grouped by the queue's session key and the visit id, and enqueues it.
 */
package app.visits;

import androidx.work.Data;

import com.telmera.fsdapp.framework.visits.worker.SyncVisitWorker;

import backgroundjobs.UniqueWorkRequest;
import backgroundjobs.WorkRequestSpec;

import kotlin.Pair;
import kotlin.TuplesKt;

import workqueue.WorkQueue;

import app.visits.data.VisitCommandQueue;

public final class VisitSyncScheduler implements VisitCommandQueue {
    public final WorkQueue queue;

    public VisitSyncScheduler(WorkQueue queue) {
        this.queue = queue;
    }

    @Override
    public void scheduleVisitSync(String visitId) {
        // The one-pair array and the loop below exist only to build the worker's input Data from
        // key and value pairs.
        Pair[] pairs = new Pair[]{TuplesKt.to("VisitId", visitId)};
        Data.Builder dataBuilder = new Data.Builder();
        for (Pair pair : pairs) {
            dataBuilder.put((String) pair.getFirst(), pair.getSecond());
        }
        Data inputData = dataBuilder.build();
        WorkRequestSpec request = new UniqueWorkRequest.Builder<>(SyncVisitWorker.class).setInputData(inputData)
                .setNetworkType(WorkRequestSpec.NetworkType.DOWNLOAD)
                .setGroup(queue.getSessionKey(), visitId)
                .build();
        queue.enqueue(request);
    }
}
