/*
 * Work request spec whose worker type must extend BaseCoroutineWorker; its builder's build returns
 * this concrete type, so callers need no cast.
 */
package backgroundjobs;

import com.telmera.fsdapp.framework.backgroundjobs.worker.BaseCoroutineWorker;

public final class UniqueCoroutineWorkRequest<T extends BaseCoroutineWorker> extends WorkRequestSpec<T> {

    public UniqueCoroutineWorkRequest(Builder<T> builder) {
        super(builder);
    }

    public static final class Builder<T extends BaseCoroutineWorker> extends WorkRequestSpec.Builder<T> {

        public Builder(Class<T> baseWorker) {
            super(baseWorker);
        }

        @Override
        public UniqueCoroutineWorkRequest<T> build() {
            // Each call builds a new request from the builder's current settings.
            return new UniqueCoroutineWorkRequest<>(this);
        }
    }
}
