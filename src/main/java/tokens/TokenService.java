package tokens;

/**
 * Registers the device's push token with the server and removes it again
 * (app/push2/PushTokenApiClient: POST and DELETE technician/device). Callers also name the calls
 * registerToken and unregisterToken.
 */
public interface TokenService {
    void register(String token);

    void unregister(String token);

    default void registerToken(String token) {
        register(token);
    }

    default void unregisterToken(String token) {
        unregister(token);
    }
}
