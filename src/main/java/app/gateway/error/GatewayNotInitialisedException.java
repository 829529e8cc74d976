/*
 * Checked exception with a fixed message, raised when the gateway client fails to initialise.
 */
package app.gateway.error;

public final class GatewayNotInitialisedException extends Exception {
    public GatewayNotInitialisedException() {
        super("IOT Gateway Client not initialised correctly.");
    }
}
