/*
 * Task that passes its stored MetricCollector and TimeMark to the static MetricCollector.flush
 * when run, so the flush can be submitted to an executor.
 */
package app.metrics;

import app.perf.TimeMark;

public final class FlushMetricRunnable implements Runnable {

    public final MetricCollector target;
    public final TimeMark report;

    public FlushMetricRunnable(MetricCollector target, TimeMark report) {
        this.target = target;
        this.report = report;
    }

    public static Runnable create(MetricCollector target, TimeMark report) {
        return new FlushMetricRunnable(target, report);
    }

    @Override
    public void run() {
        MetricCollector.flush(target, report);
    }

}
