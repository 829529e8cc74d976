package app.pushtoken;

/**
 * Keeps the device's push token (app/push/PushTokenStore, in shared preferences); an empty string
 * when none is stored. The repository calls it getToken and saveToken.
 */
public interface PushTokenDao {
    String getPushToken();

    void setPushToken(String token);

    default String getToken() {
        return getPushToken();
    }

    default void saveToken(String token) {
        setPushToken(token);
    }
}
