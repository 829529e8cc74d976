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

}
