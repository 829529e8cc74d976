/*
 * Two callbacks report how a login attempt ended: success or an error type.
 */
package login2;

import androidx.annotation.NonNull;

import auth.AuthError;

/**
 * Callback for login processes
 */
public interface LoginListener {

    void onSuccess();

    void onError(@NonNull AuthError loginErrorType);
}
