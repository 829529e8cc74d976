/*
 * Work request spec limited to BaseWorker subclasses; build returns a UniqueWorkRequest holding
 * the builder's settings at the time of the call.
 */
package backgroundjobs;

import com.telmera.fsdapp.framework.backgroundjobs.worker.BaseWorker;

public final class UniqueWorkRequest<T extends BaseWorker> extends WorkRequestSpec<T> {

    public UniqueWorkRequest(Builder<T> builder) {
        super(builder);
    }

    public static final class Builder<T extends BaseWorker> extends WorkRequestSpec.Builder<T> {

        public Builder(Class<T> baseWorker) {
            super(baseWorker);
        }

        @Override
        public UniqueWorkRequest<T> build() {
            // Each call yields a new object, so one builder can produce several requests.
            return new UniqueWorkRequest<>(this);
        }
    }
}
