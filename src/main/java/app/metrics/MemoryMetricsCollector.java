/*
 * Samples JVM heap usage into a queue of MemoryMetric entries, each timestamped from a TimeMark.
 * Sampling runs on one single-threaded scheduled executor, either once through collectMetric or
 * repeatedly through updateInterval. updateInterval starts, restarts or leaves the fixed-rate task
 * depending on the requested interval. pollFuture and intervalMs together describe the running
 * periodic task, and stopCollection clears both. A shared instance is available through
 * getInstance.
 */
package app.metrics;

import android.annotation.SuppressLint;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.logging.Logger;
import app.perf.MemoryUnit;
import app.perf.PerfUtils;
import app.perf.TimeMark;
import app.readings.MemoryMetric;

public class MemoryMetricsCollector {

    @SuppressLint("StaticFieldLeak")
    public static final MemoryMetricsCollector instance = new MemoryMetricsCollector();

    public final ScheduledExecutorService executor;
    /**
     * Filled on the executor thread; the concurrent queue lets other threads read it without
     * locking.
     */
    public final ConcurrentLinkedQueue<MemoryMetric> pendingMetrics;
    public final Runtime runtime;

    public ScheduledFuture pollFuture = null;
    /**
     * -1 means no periodic task is running; any interval set through updateInterval is positive.
     */
    public long intervalMs = -1;
    public Logger logger;

    public MemoryMetricsCollector() {
        this(Executors.newSingleThreadScheduledExecutor(), Runtime.getRuntime());
    }

    public MemoryMetricsCollector(ScheduledExecutorService executor, Runtime runtime) {
        this.executor = executor;
        this.pendingMetrics = new ConcurrentLinkedQueue<>();
        this.runtime = runtime;
        this.logger = Logger.getInstance();
    }

    public static boolean isNonPositive(long intervalMs) {
        return intervalMs <= 0L;
    }

    public static MemoryMetricsCollector getInstance() {
        return instance;
    }

    public final int getUsedMemory() {
        // Used heap is Runtime's total memory minus its free memory, converted through MemoryUnit
        // and narrowed to int by PerfUtils.saturatedToInt.
        return PerfUtils.saturatedToInt(MemoryUnit.BYTES.convert(runtime.totalMemory() - runtime.freeMemory()));
    }

    public static void recordMetric(MemoryMetricsCollector collector, TimeMark report) {
        MemoryMetric log = collector.buildMetric(report);
        if (log != null) {
            collector.pendingMetrics.add(log);
        }
    }

    public void collectMetric(TimeMark report) {
        this.scheduleCollection(report);
    }

    public final synchronized void scheduleCollection(TimeMark report) {
        try {
            // A zero delay runs the sample as soon as the single executor thread is free; if the
            // executor rejects the task, only a warning is logged.
            this.executor.schedule(RecordMetricRunnable.create(this, report), 0L, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            this.logger.warn("Unable to collect Memory Metric: " + e.getMessage());
        }

    }

    public static void queueMetric(MemoryMetricsCollector collector, TimeMark report) {
        MemoryMetric log = collector.buildMetric(report);
        if (log != null) {
            collector.pendingMetrics.add(log);
        }
    }

    public final synchronized void startPeriodicCollection(long intervalMs, TimeMark report) {
        // intervalMs is stored before scheduling, so a rejected schedule leaves it set while
        // pollFuture keeps its previous value.
        this.intervalMs = intervalMs;
        try {
            this.pollFuture = this.executor.scheduleAtFixedRate(AddMetricRunnable.create(this, report), 0L, intervalMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            this.logger.warn("Unable to start collecting Memory Metrics: " + e.getMessage());
        }

    }

    public void updateInterval(long intervalMs, TimeMark report) {
        // scheduleAtFixedRate throws IllegalArgumentException for non-positive periods, so such
        // intervals are ignored here.
        if (isNonPositive(intervalMs)) {
            return;
        }
        if (this.pollFuture != null) {
            // Example: while running at 1000 ms, a call with 1000 changes nothing, not even the
            // TimeMark; a call with 500 cancels the task and schedules a new one at 500 ms.
            if (this.intervalMs != intervalMs) {
                this.stopCollection();
                this.startPeriodicCollection(intervalMs, report);
            }
        } else {
            this.startPeriodicCollection(intervalMs, report);
        }
    }

    public void stopCollection() {
        Future future = this.pollFuture;
        if (future == null) {
            return;
        }
        // Passing false lets a sample already in progress finish instead of interrupting it.
        future.cancel(false);
        this.pollFuture = null;
        this.intervalMs = -1L;
    }

    public final MemoryMetric buildMetric(TimeMark report) {
        // A null mark produces no metric, so recordMetric and queueMetric add nothing.
        if (report == null) {
            return null;
        }

        long timestamp = report.currentMicros();
        return MemoryMetric.newBuilder()
                .setTimestampMicros(timestamp)
                .setUsedMemory(getUsedMemory())
                .build();
    }
}
