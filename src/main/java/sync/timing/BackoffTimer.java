package sync.timing;

/**
 * Hands out an int delay per nextDelay call, with resetDelay to reset it.
 */
public interface BackoffTimer {

    void resetDelay();

    int nextDelay();

}
