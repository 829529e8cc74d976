package app.debug;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Builds the Basic Authorization header value of the sign-in request.
 */
public final class AuthHeaderBuilder {

    public final String buildAuthHeader(String username, String password) {
        byte[] credentials = (username + ":" + password).getBytes(StandardCharsets.UTF_8);
        return "Basic " + Base64.encodeToString(credentials, Base64.NO_WRAP);
    }
}
