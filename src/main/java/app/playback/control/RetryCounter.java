package app.playback.control;

/**
 * Exposes a retry count that callers can read and reset.
 */
public interface RetryCounter {
    int getCount();

    void reset();
}
