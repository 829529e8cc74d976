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

}
