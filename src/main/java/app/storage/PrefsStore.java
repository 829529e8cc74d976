package app.storage;

/**
 * Stored preferences that can be wiped as a whole, as on logout.
 */
public interface PrefsStore {
    void clear();
}
