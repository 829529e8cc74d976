package errors;

/**
 * The server refused the request's sign-in (HTTP 401).
 */
public final class UnauthorizedException extends Exception {
    public UnauthorizedException() {
        super("Unauthorized");
    }
}
