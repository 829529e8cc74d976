/*
 * Turns a byte count into a short size label in binary units, where 1 KB is 1024 bytes and 1 MB is
 * 1024 squared bytes.
 */
package app.common;

import java.util.Arrays;

public final class ByteSizeFormatter {

    /** Formats a byte count as a rounded-up B, KB or MB string. */
    public static final String formatSize(int i) {
        String result;
        String number;

        double d = i;
        // Both thresholds are inclusive and larger values round up: 1,500,000 gives ceil(1.43) =
        // "2 MB", 1025 gives "2 KB", and 1024 gives "1 KB".
        if (d >= Math.pow(1024.0d, 2.0d)) {
            number = String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(Math.ceil(d / Math.pow(1024.0d, 2.0d)))}, 1));
            result = number + " MB";
        } else if (d >= 1024.0d) {
            number = String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(Math.ceil(d / 1024.0d))}, 1));
            result = number + " KB";
        } else {
            number = String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
            result = number + " B";
        }
        return result;
    }
}
