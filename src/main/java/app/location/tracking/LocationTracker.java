package app.location.tracking;

import com.telmera.fsdapp.data.location.model.LocationRequestStatus;

/**
 * Lifecycle and status contract for location tracking: start, stop, pause, resume, enable,
 * disable, flush and the state queries.
 */
public interface LocationTracker {

    void start();

    void stop();

    void pause();

    void resume();

    LocationRequestStatus getStatus();

    void reset();

    void refresh();

    boolean isActive();

    void enable();

    void disable();

    void flush();

    boolean isPaused();

    LocationRequestStatus getRequestStatus();

    boolean isEnabled();

    boolean isReady();

    // The names the Android 10+ location permission helper uses for the members above: the fine and
    // background request statuses, the denied marks, the next-check time and the gone-to-settings
    // flag, which lasts from the end of a request flow until the helper stops.

    default LocationRequestStatus fineRequestStatus() {
        return getRequestStatus();
    }

    default LocationRequestStatus backgroundRequestStatus() {
        return getStatus();
    }

    default boolean isRequestInProgress() {
        return isReady();
    }

    default boolean wasFineLocationRequested() {
        return isEnabled();
    }

    default boolean wasBackgroundLocationRequested() {
        return isActive();
    }

    default void onFineRequestSent() {
        enable();
    }

    default void clearFineFlag() {
        pause();
    }

    default void onFineLocationGranted() {
        flush();
    }

    default void onBackgroundRequestStarted() {
        resume();
    }

    default void onPermissionDenied() {
        stop();
    }

    default void markPermissionDenied() {
        refresh();
    }

    default void clearRequestedFlag() {
        reset();
    }

    default void finishFlow() {
        disable();
    }

    default void clearPermissionDeniedFlag() {
        start();
    }
}
