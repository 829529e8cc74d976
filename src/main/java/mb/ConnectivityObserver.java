package mb;

import app.network.NetworkStateListener;

/**
 * Reports connectivity changes to one listener between start and stop. Implemented by
 * app.common.ConnectivityListener.
 */
public interface ConnectivityObserver {

    void setListener(NetworkStateListener listener);

    void start();

    void stop();

    default void addListener(NetworkStateListener listener) {
        setListener(listener);
    }
}
