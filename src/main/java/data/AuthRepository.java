package data;

import app.token.AuthToken;

/**
 * Where the auth interceptor reads the session token from.
 */
public interface AuthRepository<T extends AuthToken> {

    /**
     * The stored token, or null when nobody is logged in.
     */
    T getToken();
}
