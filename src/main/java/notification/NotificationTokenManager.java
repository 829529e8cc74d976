package notification;

/**
 * Makes the push service issue a new token (app/firebase/InstanceIdResetter); the new token then
 * reaches FSDMessagingService.onNewToken. Called reset or refresh; refresh passes a failure on
 * unchanged.
 */
public interface NotificationTokenManager {
    void reset() throws Exception;

    default void refresh() {
        try {
            reset();
        } catch (Exception e) {
            throw NotificationTokenManager.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
