/*
 * Turns performance events into Firebase Trace objects keyed by event. When an event starts, a
 * trace is created from the provider's c_2 instance using the event name, recorded in the map and
 * started. A failed event stops its recorded trace and drops it from the map.
 */
package performance;

import com.google.firebase.perf.metrics.Trace;
import com.telmera.fsdapp.domain.performance.model.PerformanceEvent;

import ja.c_2;

import app.performance.PerformanceListener;
import app.presenters.PresenterProvider;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PerformanceTracker implements PerformanceListener {
    public final Map<PerformanceEvent, Trace> traces;
    public final c_2 firebasePerformance;

    public PerformanceTracker(PresenterProvider firebasePerformanceClientProvider) {
        traces = new LinkedHashMap<>();
        firebasePerformance = firebasePerformanceClientProvider.getPresenter();
    }

    @Override
    public void onEventStarted(PerformanceEvent event) {
        Trace trace = firebasePerformance.f(event.getEventName());
        // Starting an event that is already tracked replaces its earlier trace in the map. Which
        // events count as the same is decided by PerformanceEvent equality.
        traces.put(event, trace);
        trace.start();
    }

    @Override
    public void onEventCompleted(PerformanceEvent event) {
        if (traces.containsKey(event)) {
            traces.remove(event);
        }
    }

    @Override
    public void onEventFailed(PerformanceEvent event) {
        // A failure for an event that was never started, or was already removed, is ignored.
        if (traces.containsKey(event)) {
            Trace trace = traces.get(event);
            if (trace != null) {
                trace.stop();
            }
            traces.remove(event);
        }
    }
}
