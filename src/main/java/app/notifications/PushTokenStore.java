/*
 * Declares get, save and clear operations for a single stored push token.
 */
package app.notifications;

public interface PushTokenStore {
    String getToken();

    void saveToken(String token);

    void clearToken();
}
