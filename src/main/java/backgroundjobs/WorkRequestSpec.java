/*
 * Immutable description of a background work request: worker class, input data, group name,
 * backoff, existing-work policy and network type. A concrete Builder subclass starts from
 * defaults, and its setters change them and return the builder for chaining. build passes the
 * builder to the spec constructor, which copies each value once. Builder setters return the base
 * Builder type, so build is the only call that yields the concrete spec type.
 */
package backgroundjobs;

import androidx.work.Data;

public abstract class WorkRequestSpec<T> {
    public enum ExistingPolicy {
        APPEND,
        REPLACE,
        KEEP,
    }

    public enum NetworkType {
        UPLOAD,
        DOWNLOAD,
        LOCAL,
        CONNECTION,
    }

    public enum BackoffPolicy {
        EXPONENTIAL,
        LINEAR
    }

    private final Class<T> workerClass;
    private final Data inputData;
    private final String group;

    private final BackoffPolicy backoffPolicy;
    private final ExistingPolicy existingPolicy;
    private final NetworkType networkType;

    /**
     * Values are read at construction, so later setter calls on the same builder do not change a
     * spec that is already built.
     */
    public WorkRequestSpec(Builder<T> builder) {
        workerClass = builder.getWorkerClass();
        inputData = builder.getInputData();
        group = builder.getGroup();
        backoffPolicy = builder.getBackoffPolicy();
        existingPolicy = builder.getExistingPolicy();
        networkType = builder.getNetworkType();
    }

    public final ExistingPolicy getExistingPolicy() {
        return existingPolicy;
    }

    public final Class<T> getWorkerClass() {
        return workerClass;
    }

    public final Data getInputData() {
        return inputData;
    }

    public final String getGroup() {
        return group;
    }

    public final BackoffPolicy getBackoffPolicy() {
        return backoffPolicy;
    }

    public final NetworkType getNetworkType() {
        return networkType;
    }

    public abstract static class Builder<T> {
        private final Class<T> workerClass;
        private ExistingPolicy existingPolicy;
        private Data inputData;
        private String group;
        private BackoffPolicy backoffPolicy;
        private NetworkType networkType;

        /**
         * Defaults when no setter is called are group "DefaultGroup", EXPONENTIAL backoff, UPLOAD
         * network type and APPEND policy; inputData stays null until setInputData is called.
         */
        public Builder(Class<T> workerClass) {
            this.workerClass = workerClass;
            group = "DefaultGroup";
            backoffPolicy = BackoffPolicy.EXPONENTIAL;
            networkType = NetworkType.UPLOAD;
            existingPolicy = ExistingPolicy.APPEND;
        }

        /**
         * Each subclass returns its own spec type by passing this builder to its constructor.
         */
        public abstract WorkRequestSpec<T> build();

        public final Builder<T> setInputData(Data data) {
            inputData = data;
            return this;
        }

        public final Builder<T> setGroup(
                String sessionPrefix,
                String group
        ) {
            // Joins the two strings with no separator, so "s1-" and "sync" give "s1-sync"; a null
            // prefix becomes the text "null" by Java string rules.
            this.group = sessionPrefix + group;
            return this;
        }

        public final Builder<T> setBackoffPolicy(
                BackoffPolicy strategy
        ) {
            backoffPolicy = strategy;
            return this;
        }

        public final Builder<T> setExistingPolicy(
                ExistingPolicy strategy
        ) {
            existingPolicy = strategy;
            return this;
        }

        public final Builder<T> setNetworkType(
                NetworkType type
        ) {
            this.networkType = type;
            return this;
        }

        public final ExistingPolicy getExistingPolicy() {
            return existingPolicy;
        }

        public final Class<T> getWorkerClass() {
            return workerClass;
        }

        public final Data getInputData() {
            return inputData;
        }

        public final String getGroup() {
            return group;
        }

        public final BackoffPolicy getBackoffPolicy() {
            return backoffPolicy;
        }

        public final NetworkType getNetworkType() {
            return networkType;
        }

        /**
         * Holds no members; it only has a private constructor.
         */
        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }
        }
    }
}
