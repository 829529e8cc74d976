/*
 * Maps an HTTP status to an exception: 400–499 client, 500–599 server, anything else, such as 302,
 * a generic Exception.
 */
package app.network2;

public final class HttpErrors {
    public static Exception fromStatusCode(int errorCode) {
        if (errorCode >= 400 && errorCode < 500) {
            return new ClientErrorException(errorCode);
        }
        if (errorCode >= 500 && errorCode < 600) {
            return new ServerErrorException(errorCode);
        }
        return new Exception("Generic Exception");
    }
}
