package sync.timing;

import java.util.Date;

/**
 * Holds a last sync time as a Date, an attempt count and a clear operation.
 */
public interface SyncTimestamp {

    int getAttempts();

    void setLastSync(Date time);

    void clear();

    Date getLastSync();

    // The names the job-status tooltip use cases give the members above: the times the tooltip was
    // shown, one more showing, and the date of the first showing.

    default int getTimesShown() {
        return getAttempts();
    }

    default void markShown() {
        clear();
    }

    default Date getFirstShownDate() {
        return getLastSync();
    }

    default void setFirstShownDate(Date date) {
        setLastSync(date);
    }

}
