/*
 * Adapts a SessionClock to SyncTimestamp: attempts come from its timeout, the last sync date reads
 * and writes its expiry, and clear calls refresh.
 */
package dao;

import app.session3.SessionClock;

import java.util.Date;

import sync.timing.SyncTimestamp;

public final class DateDaoAdapter implements SyncTimestamp {
    private final SessionClock dao;

    public DateDaoAdapter(SessionClock dao) {
        this.dao = dao;
    }

    @Override
    public int getAttempts() {
        return dao.getTimeout();
    }

    @Override
    public Date getLastSync() {
        return dao.getExpiry();
    }

    @Override
    public void setLastSync(Date value) {
        dao.setExpiry(value);
    }

    @Override
    public void clear() {
        dao.refresh();
    }
}
