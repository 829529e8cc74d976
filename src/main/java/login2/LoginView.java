/*
 * The screen operations the presenter calls: field errors, loading state, login outcomes and the
 * debug menu.
 */
package login2;

/**
 * Login view contract
 */
public interface LoginView {

    void showUsernameError();

    void showDebugMenu();

    void showPasswordError();

    void showLoading();

    void hideLoading();

    void showNoConnectionError();

    void showLoginError();

    void showLoginSuccess();
}
