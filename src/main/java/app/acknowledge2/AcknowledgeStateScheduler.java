/*
 * Queues a background state change for one visit: the visit id and target state are packed into
 * work input data and handed to the work queue as a unique request for ChangeStateWorker.
 */
package app.acknowledge2;

import com.telmera.fsdapp.domain.acknowledge.model.AcknowledgeState;
import com.telmera.fsdapp.framework.acknowledge.worker.ChangeStateWorker;

import app.acknowledge.AcknowledgeCallback;

import androidx.work.Data;

import backgroundjobs.UniqueWorkRequest;
import backgroundjobs.WorkRequestSpec;

import kotlin.Pair;
import kotlin.TuplesKt;

import workqueue.WorkQueue;

public final class AcknowledgeStateScheduler implements AcknowledgeCallback {
    public final WorkQueue queue;

    public AcknowledgeStateScheduler(WorkQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onAcknowledged(String visitId, AcknowledgeState nextState) {
        Data.Builder dataBuilder = new Data.Builder();
        // The worker receives the state by its enum name under the key State, and the id under
        // VisitId.
        Pair[] newStatePair = new Pair[]{
                TuplesKt.to("VisitId", visitId),
                TuplesKt.to("State", nextState.name())
        };
        for (Pair pair : newStatePair) {
            dataBuilder.put((String) pair.getFirst(), pair.getSecond());
        }
        Data data = dataBuilder.build();
        // The request is grouped by the queue's session key together with the visit id.
        WorkRequestSpec request = new UniqueWorkRequest.Builder<>(ChangeStateWorker.class)
                .setGroup(queue.getSessionKey(), visitId).setInputData(data).build();
        queue.enqueue(request);
    }
}
