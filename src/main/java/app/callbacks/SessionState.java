package app.callbacks;

/**
 * The state of the session's background work (app/background/BackgroundQueueAdapter over the work
 * queue).
 */
public interface SessionState {
    /** True while work of the named group (the session key and the name) is unfinished. */
    boolean isAllowed(String name);

    /** Cancels the pending uploads. */
    void clear();

    /** True while uploads are still pending. */
    boolean isReady();
}
