/*
 * Adapts a WorkQueue to the SessionState interface, with each SessionState query or action mapped
 * onto one call to the queue it wraps.
 */
package app.background;

import app.callbacks.SessionState;

import workqueue.WorkQueue;

public final class BackgroundQueueAdapter implements SessionState {

    public final WorkQueue backgroundQueue;

    public BackgroundQueueAdapter(WorkQueue backgroundQueue) {
        this.backgroundQueue = backgroundQueue;
    }

    @Override
    public boolean isAllowed(String name) {
        // The queue's session key is joined with the given name, so a name counts as allowed only
        // while the queue reports unfinished work under that combined key.
        return backgroundQueue.hasUnfinishedWork(backgroundQueue.getSessionKey() + name);
    }

    @Override
    public void clear() {
        backgroundQueue.cancelUploadWork();
    }

    @Override
    public boolean isReady() {
        return backgroundQueue.hasPendingUploads();
    }
}
