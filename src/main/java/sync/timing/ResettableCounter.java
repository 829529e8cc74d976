package sync.timing;

/**
 * Exposes an int count together with a reset operation.
 */
public interface ResettableCounter {

    int getCount();

    void reset();

}
