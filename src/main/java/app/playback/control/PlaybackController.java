package app.playback.control;

/**
 * Start, stop and pause control, plus state and position queries.
 */
public interface PlaybackController {
    void start();

    boolean isActive();

    void stop();

    void pause();

    boolean isPaused();

    int getPosition();
}
