package app.network;

/**
 * A screen that shows the offline state (BaseActivity). ConnectivityObserver reports to it through
 * onConnected and onDisconnected; OfflineDialogFragment tells it when its notice is dismissed.
 */
public interface NetworkStateListener {

    void showOfflineIndicator();

    void applyDefaultStatusBar();

    void onOfflineDialogDismissed();

    default void onConnected() {
        applyDefaultStatusBar();
    }

    default void onDisconnected() {
        showOfflineIndicator();
    }
}
