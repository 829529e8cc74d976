package login2;

/**
 * Login presenter for login flows
 */
public interface LoginPresenter {

    void login(String username, String password);

    void dismissLoading();

    void checkDebugFeature();

    /**
     * Clears the view so login results that arrive later no longer reach it.
     */
    void onDestroy();
}
