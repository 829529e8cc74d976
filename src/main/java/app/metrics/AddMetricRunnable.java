/*
 * Task that adds one memory sample for its collector and time mark; startPeriodicCollection
 * schedules it at a fixed rate, so run executes once per period on the collector's executor.
 */
package app.metrics;

import app.perf.TimeMark;

public final class AddMetricRunnable implements Runnable {

    public final MemoryMetricsCollector collector;
    public final TimeMark report;

    public AddMetricRunnable(MemoryMetricsCollector collector, TimeMark report) {
        this.collector = collector;
        this.report = report;
    }

    public static Runnable create(MemoryMetricsCollector logger, TimeMark report) {
        return new AddMetricRunnable(logger, report);
    }

    @Override
    public void run() {
        MemoryMetricsCollector.queueMetric(collector, report);
    }
}
