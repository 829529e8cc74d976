/*
 * Contract for startup navigation, login state, starting login, logout and login-error handling.
 */
package login;

import android.content.Context;

public interface LoginFlow {
    void navigateToStartup(Context context);

    boolean isLoggedIn();

    void logout();

    void handleLoginError();

    void startLogin(Context context);
}
