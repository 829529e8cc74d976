package errors;

/**
 * No push token is stored, so there is nothing to register or unregister.
 */
public final class PushTokenNotFoundException extends Exception {

    public PushTokenNotFoundException() {
        super("No push token stored");
    }
}
