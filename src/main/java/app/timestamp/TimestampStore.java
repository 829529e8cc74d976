/*
 * Read and write access to a single long timestamp held by an implementation.
 */
package app.timestamp;

public interface TimestampStore {
    long getTimestamp();

    void setTimestamp(final long timestamp);
}
