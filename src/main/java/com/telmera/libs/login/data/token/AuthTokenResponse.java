/*
 * Holds a token string, starting empty, exposed only through its getter.
 */
package com.telmera.libs.login.data.token;

public final class AuthTokenResponse {
    private String token = "";

    public final String getToken() {
        return this.token;
    }
}
