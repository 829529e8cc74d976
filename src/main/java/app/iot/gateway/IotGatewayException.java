package app.iot.gateway;

/**
 * Exception for a failed attempt to send a message to the IOT gateway.
 */
public final class IotGatewayException extends Exception {
    /**
     * Always carries the same fixed message and no cause.
     */
    public IotGatewayException() {
        super("Failed to send message to IOT Gateway");
    }
}
