/*
 * Checked exception holding an HTTP status; HttpErrors creates it for 400–499.
 */
package app.network2;

public final class ClientErrorException extends Exception {
    public final int statusCode;

    public ClientErrorException(int statusCode) {
        this.statusCode = statusCode;
    }
}
