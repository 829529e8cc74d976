/*
 * Clock backed by the wall clock; for example, 1500 ms since the epoch reads as 1.5 seconds.
 */
package app.core;

public final class SystemClock2 implements Clock {

    public static final SystemClock2 INSTANCE = new SystemClock2();

    @Override
    public double currentSeconds() {
        return TimeUtilsKt.millisToSeconds(System.currentTimeMillis());
    }

}
