package session;

/**
 * Holds the key of the current login session; a new one is stored at each login, and the work
 * queue prefixes its unique work names with it.
 */
public interface SessionKeyDao {
    void setSessionKey(String key);

    String getSessionKey();
}
