/*
 * Joins byte arrays into one, summing their lengths first so the buffer is sized exactly.
 */
package app.util;

import java.nio.ByteBuffer;

public class ByteArrays {
    public static byte[] concat(byte[][] byteArrays) {
        int i = 0;
        for (byte[] bArr : byteArrays) {
            i += bArr.length;
        }
        return concatWithSize(byteArrays, i);
    }

    public static byte[] concatWithSize(byte[][] byteArrays, int i) {
        if (byteArrays.length == 0) {
            return new byte[0];
        }
        if (byteArrays.length == 1) {
            // A single input array is returned as is, not copied, so later writes to it show in
            // the result.
            return byteArrays[0];
        }
        // The caller must pass the total length: with fewer bytes, put overflows the buffer, and
        // with more, the result ends in zeros.
        ByteBuffer allocate = ByteBuffer.allocate(i);
        for (byte[] bArr : byteArrays) {
            allocate.put(bArr);
        }
        return allocate.array();
    }
}
