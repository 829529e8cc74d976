package app.util.throwable;

import random.RandomGenerator;

/**
 * Where random.RandomGenerator gets its default generator: the one SuppressedExceptions makes.
 */
public final class RandomProvider {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public RandomGenerator getRandomGenerator() {
            return new SuppressedExceptions().getReflectionFactory();
        }
    }

    private RandomProvider() {
    }
}
