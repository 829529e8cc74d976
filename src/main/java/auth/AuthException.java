package auth;

import java.io.IOException;

/**
 * The server refused the session and signing in again with the stored credentials failed too; the
 * user must log in again.
 */
public final class AuthException extends IOException {

    public AuthException() {
        super("Session expired");
    }
}
