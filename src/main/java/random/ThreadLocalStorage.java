package random;

import java.util.Random;

/**
 * One Random per thread (ThreadLocalRandomSource).
 */
public final class ThreadLocalStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
