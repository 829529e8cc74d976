package registration;

/**
 * Queues the registration of a push token with the server (app/push2/PushTokenWorkScheduler);
 * RegisterTokenUseCase calls it registerToken.
 */
public interface PushTokenService {
    void enqueueRegistration(String token);

    default void registerToken(String token) {
        enqueueRegistration(token);
    }
}
