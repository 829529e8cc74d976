package sync.timing;

/**
 * Exposes an int count together with a reset operation.
 */
public interface ResettableCounter {

    int getCount();

    void reset();

    // The names the FAB tooltip use cases give the members above: the times the tooltip was shown
    // and one more showing.

    default int getTimesShown() {
        return getCount();
    }

    default void markShown() {
        reset();
    }

}
