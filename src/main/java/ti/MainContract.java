package ti;

import com.telmera.fsdapp.ui.main.activity.MainActivity;

import main.MainView;

/**
 * The main screen's presenter as MainActivity calls it; implemented by ui/MainPresenter, whose own
 * names are in main.MainPresenterContract (app/di5 binds it under this type).
 */
public interface MainContract {
    void attachView(MainView view);

    /** The screen is created: My Jobs is shown, then the user and the version line are loaded. */
    void initialize();

    /** The screen is set up: the notification permission is asked for. */
    void bindView(MainActivity activity);

    void destroy();

    /** On start and when the feature toggles change: tracking, the vehicle header, the version line. */
    void refreshState();

    /** When the feature toggles change: whether the RSA entry is offered. */
    void refreshMenu();

    /** The vehicle assignment changed. */
    void refreshObdaBex();

    /** My Jobs chosen in the drawer. */
    void refreshObdaBexState();

    void onLogoutClicked();

    /** Logout confirmed although uploads are pending. */
    void onLogoutConfirmed();

    void onHelpCenterClicked();

    void trackPrivacyPolicy();

    void onFeedbackClicked();

    void onRsaClicked();

    void onDrawerOpened();

    void trackDrawerOpened();
}
