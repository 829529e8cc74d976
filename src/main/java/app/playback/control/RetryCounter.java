package app.playback.control;

/**
 * Exposes a retry count that callers can read and reset.
 */
public interface RetryCounter {
    int getCount();

    void reset();

    /** The name the vehicle tooltip policy gives the count: the user's interactions with the app. */
    default int getInteractionCount() {
        return getCount();
    }
}
