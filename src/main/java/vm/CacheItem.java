package vm;

/**
 * Marks a value that an ObjectCache can hold, such as the login library's auth token.
 */
public interface CacheItem {
}
