/*
 * Task that hands its stored MetricCollector and TimeMark to the static MetricCollector.schedule
 * when run, so that call can be submitted to an executor.
 */
package app.metrics;

import app.perf.TimeMark;

public final class ScheduleMetricRunnable implements Runnable {

    public final MetricCollector target;
    public final TimeMark report;

    public ScheduleMetricRunnable(MetricCollector target, TimeMark report) {
        this.target = target;
        this.report = report;
    }

    public static Runnable create(MetricCollector target, TimeMark report) {
        return new ScheduleMetricRunnable(target, report);
    }

    @Override
    public void run() {
        MetricCollector.schedule(target, report);
    }
}
