/*
 * Checked exception holding an HTTP status; HttpErrors creates it for 500–599.
 */
package app.network2;

public final class ServerErrorException extends Exception {
    public final int statusCode;

    public ServerErrorException(int statusCode) {
        this.statusCode = statusCode;
    }
}
