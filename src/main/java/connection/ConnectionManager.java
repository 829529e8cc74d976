package connection;

import app.gateway.client.GatewayClientListener;
import app.gateway.message.ConnectionState;
import app.gateway.message.EventData;

/**
 * The technician-tracking connection to the IoT gateway (app/gateway2/IotGatewayService). The
 * workers, the publisher and FSDApp also call it by the names addListener, sendMessage and
 * onTokenRefreshed.
 */
public interface ConnectionManager {
    void connect();

    void disconnect();

    void release();

    void reinitialise();

    ConnectionState getConnectionState();

    void registerListener(GatewayClientListener listener);

    void sendData(EventData data);

    default void addListener(GatewayClientListener listener) {
        registerListener(listener);
    }

    default void sendMessage(EventData data) {
        sendData(data);
    }

    /** A new auth token: the gateway client is built again with it. */
    default void onTokenRefreshed() {
        reinitialise();
    }
}
