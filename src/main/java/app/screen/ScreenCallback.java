/*
 * Callbacks through which a screen reports navigation, errors, readiness, refresh and messages.
 */
package app.screen;

public interface ScreenCallback {
    void onBack();

    void onError();

    void onReady();

    void onRefresh();

    void showMessage(String str);
}
