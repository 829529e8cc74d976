/*
 * Queues push-token registration as background work instead of calling the server directly.
 * enqueueRegistration puts the token into WorkManager Data under the key "Token". It then builds a
 * unique work request for RegisterTokenWorker with linear backoff and the REPLACE existing policy,
 * groups it under the queue's session key and "PUSH_TOKEN", and passes it to the WorkQueue given
 * to the constructor.
 */
package app.push2;

import androidx.work.Data;

import com.telmera.fsdapp.framework.notifications.worker.RegisterTokenWorker;

import backgroundjobs.UniqueWorkRequest;
import backgroundjobs.WorkRequestSpec;

import registration.PushTokenService;

import kotlin.Pair;
import kotlin.TuplesKt;

import workqueue.WorkQueue;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PushTokenWorkScheduler implements PushTokenService {

    public final WorkQueue queue;

    @Override
    public void enqueueRegistration(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Holds a single pair, so the worker reads its input under the key "Token"; renaming the
        // key here would also require changing the worker.
        Pair[] pairs = {TuplesKt.to("Token", token)};
        Data.Builder dataBuilder = new Data.Builder();

        for (int i = 0; i < pairs.length; i++) {
            Pair pair = pairs[i];
            // put takes an untyped value; the token is stored as a String.
            dataBuilder.put((String) pair.getFirst(), pair.getSecond());
        }

        Data data = dataBuilder.build();
        Intrinsics.checkNotNullExpressionValue(data, "dataBuilder.build()");

        WorkRequestSpec workSpec = new UniqueWorkRequest.Builder<>(RegisterTokenWorker.class)
            .setInputData(data)
            .setBackoffPolicy(WorkRequestSpec.BackoffPolicy.LINEAR)
            .setGroup(queue.getSessionKey(), "PUSH_TOKEN")
            .setExistingPolicy(WorkRequestSpec.ExistingPolicy.REPLACE)
            .build();

        // Only enqueues; registration itself happens later, when RegisterTokenWorker runs.
        queue.enqueue(workSpec);
    }

    public PushTokenWorkScheduler(WorkQueue queue) {
        // A null queue is rejected at construction, before any enqueue can use it.
        Intrinsics.checkNotNullParameter(queue, "queue");
        this.queue = queue;
    }

    public static final class Companion {
        public Companion() { }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
