package app.core;

/**
 * Hands out one kind of object (LazyLoggerProvider, ProviderRegistry).
 */
public interface Provider<T> {
    T get();
}
