package main;

import com.telmera.fsdapp.domain.userInfo.model.UserInfo;
import com.telmera.fsdapp.ui.model.ContactMethodUiModel;
import com.telmera.fsdapp.ui.model.ObdaBexInfoUiModel;
import com.telmera.fsdapp.ui.model.RsaInfoUiModel;

import java.util.ArrayList;

/**
 * The main screen with its drawer (MainActivity), as ui/MainPresenter drives it.
 */
public interface MainView extends contactlisteners.ContactMethodHost {
    void showProgress();

    void showContent();

    /** A null user leaves the drawer header as it was. */
    void showUserInfo(UserInfo userInfo);

    /** The logout runs: the screen waits as it does for the user info. */
    default void showLogoutProgress() {
        showProgress();
    }

    void closeDrawer();

    void showObdaBex(ObdaBexInfoUiModel model);

    void clearUserHeader();

    void resetNavHeader();

    void showRsaInfo(RsaInfoUiModel rsaInfoUiModel);

    void showRsaMenu();

    void hideRsaMenu();

    void showFeedbackToast();

    void handleBackNavigation();

    void showMainScreen();

    void openHelpCenterUrl();

    void openPrivacyPolicy();

    void showLogoutConfirmation();

    void showLogoutError();

    void showOfflineLogoutDialog();

    void cancelNotifications();

    void refreshData();

    void showDebugVersion();

    void showVersionInfo();

    void updateMainFragment(int visibility);

    void showCallDialog(ArrayList<ContactMethodUiModel> contactMethods);

    /** A job card's Contact on the map of My Jobs: the call dialog offers the methods. */
    @Override
    default void onContactMethodsSelected(ArrayList<ContactMethodUiModel> contactMethods) {
        showCallDialog(contactMethods);
    }
}
