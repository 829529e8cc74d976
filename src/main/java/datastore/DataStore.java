package datastore;

/**
 * The app's local data as a whole (the Room database, framework/db/FsdDatabase), which logout
 * clears.
 */
public interface DataStore {
    void clear();
}
