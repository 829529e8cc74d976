/*
 * Adapts a SessionTimer to BackoffTimer: the next delay is the timer's remaining value, and
 * resetting restarts the timer.
 */
package dao;

import app.session3.SessionTimer;

import sync.timing.BackoffTimer;

public final class ClearDaoAdapter implements BackoffTimer {
    private final SessionTimer dao;

    public ClearDaoAdapter(SessionTimer dao) {
        this.dao = dao;
    }

    @Override
    public int getNextDelay() {
        return dao.getRemaining();
    }

    @Override
    public void resetDelay() {
        dao.start();
    }
}
