/*
 * Maps a transport failure to an AuthError: ServiceUnavailableException becomes NO_CONNECTION, and
 * any other throwable becomes UNSUCCESSFUL_RESPONSE.
 */
package auth;

import errors.ServiceUnavailableException;

public final class AuthErrorMapper {

    public static final AuthError toAuthError(Throwable exception) {
        return exception instanceof ServiceUnavailableException
            ? AuthError.NO_CONNECTION
            : AuthError.UNSUCCESSFUL_RESPONSE;
    }
}
