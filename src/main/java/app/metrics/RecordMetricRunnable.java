/*
 * One-shot task scheduled by scheduleCollection: when run, it records a single memory sample for
 * its collector and time mark on the collector's executor thread.
 */
package app.metrics;

import app.perf.TimeMark;

public final class RecordMetricRunnable implements Runnable {

    public final MemoryMetricsCollector collector;
    public final TimeMark report;

    public RecordMetricRunnable(MemoryMetricsCollector collector, TimeMark report) {
        this.collector = collector;
        this.report = report;
    }

    public static Runnable create(MemoryMetricsCollector collector, TimeMark report) {
        return new RecordMetricRunnable(collector, report);
    }

    @Override
    public void run() {
        MemoryMetricsCollector.recordMetric(collector, report);
    }
}
