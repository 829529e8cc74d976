/*
 * Enumerates three connection states; the constants hold no data or behaviour.
 */
package app.gateway.message;

public enum ConnectionState {
    CONNECTED,
    CONNECTING,
    DISCONNECTED;
    private ConnectionState() {
    }
}
