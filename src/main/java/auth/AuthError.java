/*
 * Lists the kinds of failure passed to login error callbacks.
 */
package auth;

public enum AuthError {
    NO_CONNECTION, EMPTY_TOKEN, UNSUCCESSFUL_RESPONSE
}
