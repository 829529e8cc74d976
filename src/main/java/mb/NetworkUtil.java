package mb;

/**
 * Whether the device is online now. Implemented by app.common.ConnectivityChecker.
 */
public interface NetworkUtil {

    boolean isConnected();

    boolean isDisconnected();

    // The names the callers use for isConnected.

    default boolean isNetworkAvailable() {
        return isConnected();
    }

    default boolean isOnline() {
        return isConnected();
    }
}
