/*
 * Abstract random-number source: subclasses supply nextDouble2 and nextInt2, and the double-range
 * helpers here build on nextDouble2. Default is a serializable instance that forwards every call
 * to defaultGenerator, which is obtained from RandomProvider. Serializing Default writes
 * SerializedHolder.INSTANCE, whose readResolve returns Default, so a round trip yields the same
 * object.
 */
package random;

import app.util.throwable.RandomProvider;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RandomGenerator {
    public static final RandomGenerator defaultGenerator = RandomProvider.Companion.getRandomGenerator();
    public static final SerializedRandom Default = new SerializedRandom(null);

    public abstract double nextDouble2();

    /**
     * Draws from the half-open range from 0 up to, but not including, until.
     */
    public double nextDoubleUpTo(double until) {
        return nextDoubleBetween(0.0d, until);
    }

    public double nextDoubleBetween(double from, double until) {
        RangeChecks.checkRange(from, until);
        double range = until - from;
        double result;
        // The width overflows for finite bounds, so add the random offset in two halves
        if ((!Double.isInfinite(range) || Double.isNaN(from) || Double.isInfinite(from) || Double.isNaN(until) || Double.isInfinite(until)) ? false : true) {
            // Example: from = -Double.MAX_VALUE and until = Double.MAX_VALUE make the full width
            // infinite, while the difference of the halves is Double.MAX_VALUE; the random offset
            // times that is added twice.
            double halfOffset = nextDouble2() * ((until / 2) - (from / 2));
            result = from + halfOffset + halfOffset;
        } else {
            result = from + (nextDouble2() * range);
        }
        // Rounding can reach the upper bound: with from = 1, until = 2 and a draw just below 1,
        // the sum rounds to 2.0, so it is replaced by the largest double below until to keep the
        // range half-open.
        return result >= until ? Math.nextAfter(until, Double.NEGATIVE_INFINITY) : result;
    }

    public abstract int nextInt2();

    public static final RandomGenerator getDefaultGenerator() {
        return defaultGenerator;
    }

    public static final class SerializedRandom extends RandomGenerator implements Serializable {
        public SerializedRandom() {
        }

        public SerializedRandom(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Java serialization hook that writes the holder in place of this object.
         */
        private final Object writeReplace() {
            return SerializedHolder.INSTANCE;
        }

        @Override // random.RandomGenerator
        public double nextDouble2() {
            return RandomGenerator.getDefaultGenerator().nextDouble2();
        }

        @Override // random.RandomGenerator
        public double nextDoubleUpTo(double until) {
            return RandomGenerator.getDefaultGenerator().nextDoubleUpTo(until);
        }

        @Override // random.RandomGenerator
        public double nextDoubleBetween(double from, double until) {
            return RandomGenerator.getDefaultGenerator().nextDoubleBetween(from, until);
        }

        @Override // random.RandomGenerator
        public int nextInt2() {
            return RandomGenerator.getDefaultGenerator().nextInt2();
        }

        public static final class SerializedHolder implements Serializable {
            private static final long serialVersionUID = 0;
            public static final SerializedHolder INSTANCE = new SerializedHolder();

            /**
             * Java deserialization hook that swaps the read holder for the shared Default
             * instance.
             */
            private final Object readResolve() {
                return RandomGenerator.Default;
            }
        }
    }
}
