/*
 * Three callbacks report when a performance event starts, completes or fails, each passing the
 * event.
 */
package app.performance;

import com.telmera.fsdapp.domain.performance.model.PerformanceEvent;

/**
 * Listener to receive performance events
 *
 */
public interface PerformanceListener {
    void onEventStarted(PerformanceEvent event);
    void onEventCompleted(PerformanceEvent event);
    void onEventFailed(PerformanceEvent event);
}
