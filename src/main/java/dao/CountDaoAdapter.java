/*
 * Adapts a SessionCounter to ResettableCounter: the count is read straight through, and reset
 * calls touch on the counter.
 */
package dao;

import app.session3.SessionCounter;

import sync.timing.ResettableCounter;

public final class CountDaoAdapter implements ResettableCounter {
    private final SessionCounter dao;

    public CountDaoAdapter(SessionCounter dao) {
        this.dao = dao;
    }

    @Override
    public int getCount() {
        return dao.getCount();
    }

    @Override
    public void reset() {
        dao.touch();
    }
}
