/*
 * Helpers that convert between milliseconds and seconds, check deadlines against the wall clock,
 * read the local UTC offset and format doubles.
 */
package app.core;

import java.util.Arrays;
import java.util.TimeZone;

public final class TimeUtilsKt {

    public static final long secondsToMillis(double seconds) {
        // The cast truncates toward zero: 1.2345 s becomes 1234.5 and then 1234 ms.
        return (long) (seconds * 1000);
    }

    public static final double millisToSeconds(long millis) {
        return millis * 0.001d;
    }

    public static final double nowSeconds() {
        return millisToSeconds(System.currentTimeMillis());
    }

    public static final boolean isPastDeadline(double deadline) {
        // The comparison is strict, so a deadline equal to now does not count as past.
        return nowSeconds() > deadline;
    }

    public static final int currentOffsetSeconds() {
        // The offset includes any daylight saving in force now; for example, UTC+5:30 gives
        // 19800000 ms, which is 19800 s.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    public static final String formatDouble(double value, int decimals) {
        // Formats with the default locale, so the decimal separator may be a comma; for example,
        // 3.14159 with 2 decimals gives 3.14.
        String format = String.format("%." + decimals + "f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
        return format;
    }

    // Bit 0 of mask selects the default of 3 decimals.
    public static String formatDouble$default(double value, int decimals, int mask, Object marker) {
        if ((mask & 1) != 0) {
            decimals = 3;
        }
        return formatDouble(value, decimals);
    }

}
