package app.playback.control;

/**
 * Pairs a preparation step with a readiness query.
 */
public interface ReadyStateHandler {
    void prepare();

    boolean isReady();

    /** The name the vehicle tooltip policy gives isReady: the user has used vehicle assignment. */
    default boolean hasInteracted() {
        return isReady();
    }
}
