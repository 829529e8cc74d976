package app.push2;

import androidx.work.Data;

import com.telmera.fsdapp.framework.notifications.worker.RegisterTokenWorker;

import backgroundjobs.UniqueWorkRequest;
import backgroundjobs.WorkRequestSpec;

import registration.PushTokenService;

import lo.t_2;
import lo.z_2;

import workqueue.WorkQueue;

import yo.j_2;
import yo.r_2;

public final class PushTokenWorkScheduler implements PushTokenService {

    public final WorkQueue queue;

    @Override
    public void enqueueRegistration(String token) {
        r_2.f(token, "token");
        // RegisterTokenWorker receives the token as input data under the key "Token".
        t_2[] pairs = {z_2.a("Token", token)};
        Data.Builder dataBuilder = new Data.Builder();

        for (int i = 0; i < pairs.length; i++) {
            t_2 pair = pairs[i];
            dataBuilder.put((String) pair.c(), pair.e());
        }

        Data data = dataBuilder.build();
        r_2.e(data, "dataBuilder.build()");

        WorkRequestSpec workSpec = new UniqueWorkRequest.Builder<>(RegisterTokenWorker.class)
            .setInputData(data)
            .setBackoffPolicy(WorkRequestSpec.BackoffPolicy.LINEAR)
            .setGroup(queue.getSessionKey(), "PUSH_TOKEN")
            .setExistingPolicy(WorkRequestSpec.ExistingPolicy.KEEP)
            .build();

        queue.enqueue(workSpec);
    }

    public PushTokenWorkScheduler(WorkQueue queue) {
        r_2.f(queue, "queue");
        this.queue = queue;
    }

    public static final class Companion {
        public Companion() { }

        public /* synthetic */ Companion(j_2 $constructor_marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
