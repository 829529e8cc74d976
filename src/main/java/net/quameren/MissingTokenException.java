/*
 * IOException thrown by AuthInterceptor when the repository holds no token.
 */
package net.quameren;

import java.io.IOException;

public final class MissingTokenException extends IOException {

    public MissingTokenException() {
        super("Authentication token is null");
    }
}
