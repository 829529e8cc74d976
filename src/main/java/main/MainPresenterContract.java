package main;

import com.telmera.fsdapp.ui.main.activity.MainActivity;

import ti.MainContract;

/**
 * ui/MainPresenter under its own names; MainContract holds the names MainActivity calls.
 */
public interface MainPresenterContract extends MainContract {
    void attachView(MainView view);

    void destroy();

    void loadUserInfo();

    /** Logout without the pending-upload check. */
    void logout();

    /** Logout after the pending-upload check. */
    void logOut();

    void loadObdaBexInfo();

    void loadRsaInfoIfAvailable();

    void onRsaInfoClicked();

    void checkDebugVersion();

    void checkObdaBexFeature();

    void checkTechnicianTrackingEvents();

    void sendFeedback();

    void onBackPressed();

    void requestNotificationPermission(MainActivity mainActivity);

    void openHelpCenter();

    void openPrivacyPolicy();
}
