package random;

/**
 * The bounds check of RandomGenerator.nextDoubleBetween.
 */
public final class RangeChecks {

    /** Throws unless until lies above from (so NaN bounds fail too). */
    public static void checkRange(double from, double until) {
        if (!(until > from)) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
    }

    private RangeChecks() {
    }
}
