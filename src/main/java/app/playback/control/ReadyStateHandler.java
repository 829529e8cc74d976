package app.playback.control;

/**
 * Pairs a preparation step with a readiness query.
 */
public interface ReadyStateHandler {
    void prepare();

    boolean isReady();
}
