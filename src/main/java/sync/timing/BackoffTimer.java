package sync.timing;

/**
 * Hands out an int delay per getNextDelay call, with resetDelay to reset it.
 */
public interface BackoffTimer {

    void resetDelay();

    int getNextDelay();

    // The names the vehicle tooltip use cases give the members above: the times the tooltip was
    // shown, and one more showing.

    default int getTimesShown() {
        return getNextDelay();
    }

    default void markShown() {
        resetDelay();
    }

}
