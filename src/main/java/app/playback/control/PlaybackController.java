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

    // The names the tooltip policies give the job details interactions: start counts one more
    // opening of a job, pause records a tap on the FAB and stop a change of the job status.

    default int getJobDetailsVisitCount() {
        return getPosition();
    }

    default boolean hasInteractedWithFab() {
        return isPaused();
    }

    default boolean hasInteractedWithJobStatus() {
        return isActive();
    }
}
