/*
 * Adapts a subclass-supplied java.util.Random to RandomGenerator, mapping nextDouble2 and nextInt2
 * onto Random's nextDouble and nextInt.
 */
package random;

import java.util.Random;

public abstract class RandomSourceBase extends RandomGenerator {
    public abstract Random getRandom();

    @Override // random.RandomGenerator
    public double nextDouble2() {
        return getRandom().nextDouble();
    }

    @Override // random.RandomGenerator
    public int nextInt2() {
        return getRandom().nextInt();
    }
}
