/*
 * Runs the steps that follow sign-in, and the teardown when sign-in fails or the user logs out.
 * startLogin stores a fresh random session key and refreshes the push token. fetchUserInfo then
 * downloads the user; a valid user starts tracking and analytics sessions. Once the EULA is
 * accepted, feature toggles are refreshed and the push token is registered before the main screen
 * opens. A null user or a failed download sets one of two pending-error flags, clears stored data
 * and logs out, and handleLoginError later reads and resets those flags. The two flags are the
 * only mutable state, written by the user-info callbacks and read by handleLoginError.
 */
package login;

import android.content.Context;

import app.debug.LoginModule;
import app.featuretoggle.usecase.RefreshFeatureTogglesUseCase;
import app.logging.Logger;
import app.analytics3.AnalyticsUser;
import app.platform.IntentHelper;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.domain.userInfo.model.UserInfo;
import com.telmera.fsdapp.ui.main.activity.MainActivity;
import com.telmera.fsdapp.ui.startup.StartupActivity;
import com.telmera.fsdapp.ui.termsconditions.TermsAndConditionsActivity;

import usecase.UseCase;

import kotlin.Unit;

import app.common.api.DeviceUtils;
import mb.PendoUtils;

import identity.UserIdentity;

import notifications.ForcePushTokenRefreshUseCase;
import notifications.RegisterTokenUseCase;

import java.util.UUID;

import settings.ClearDataUseCase;

import sync.AttachmentSyncUseCase;

import session.SessionKeyDao;

import userinfo.UserInfoUseCase;

import util.media.ReceiverRegistrar;

import auth.AuthException;

import analytics.Analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginHandler implements LoginFlow {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final AttachmentSyncUseCase cancelAllPendingUploadsUseCase;
    public final ClearDataUseCase clearDataStoreUseCase;
    public final DeviceUtils deviceUtils;
    public final UserInfoUseCase downloadUserInfoUseCase;
    public final ForcePushTokenRefreshUseCase forcePushTokenRefreshUseCase;
    public final ReceiverRegistrar localBroadcastUtil;
    /**
     * Set when the user info call fails with an AuthException; handleLoginError clears it and
     * restarts login with the invalid-login message.
     */
    public boolean invalidLoginPending;
    public final PendoUtils pendoUtils;
    public final RefreshFeatureTogglesUseCase refreshFeatureTogglesUseCase;
    public final RegisterTokenUseCase registerTokenUseCase;
    public final SessionKeyDao sessionKeyDao;
    /**
     * Set when user info comes back null or fails with any other exception; handleLoginError
     * checks it only when invalidLoginPending is false.
     */
    public boolean serverErrorPending;
    public final LoginModule vzcAuthHelper;

    /**
     * Every collaborator is required; a null argument makes the Kotlin null check throw before any
     * field is assigned.
     */
    public LoginHandler(LoginModule vzcAuthHelper, UserInfoUseCase downloadUserInfoUseCase, ClearDataUseCase clearDataStoreUseCase, RegisterTokenUseCase registerTokenUseCase, ForcePushTokenRefreshUseCase forcePushTokenRefreshUseCase, PendoUtils pendoUtils, AttachmentSyncUseCase cancelAllPendingUploadsUseCase, SessionKeyDao sessionKeyDao, RefreshFeatureTogglesUseCase refreshFeatureTogglesUseCase, ReceiverRegistrar localBroadcastUtil, DeviceUtils deviceUtils) {
        Intrinsics.checkNotNullParameter(vzcAuthHelper, "vzcAuthHelper");
        Intrinsics.checkNotNullParameter(downloadUserInfoUseCase, "downloadUserInfoUseCase");
        Intrinsics.checkNotNullParameter(clearDataStoreUseCase, "clearDataStoreUseCase");
        Intrinsics.checkNotNullParameter(registerTokenUseCase, "registerTokenUseCase");
        Intrinsics.checkNotNullParameter(forcePushTokenRefreshUseCase, "forcePushTokenRefreshUseCase");
        Intrinsics.checkNotNullParameter(pendoUtils, "pendoUtils");
        Intrinsics.checkNotNullParameter(cancelAllPendingUploadsUseCase, "cancelAllPendingUploadsUseCase");
        Intrinsics.checkNotNullParameter(sessionKeyDao, "sessionKeyDao");
        Intrinsics.checkNotNullParameter(refreshFeatureTogglesUseCase, "refreshFeatureTogglesUseCase");
        Intrinsics.checkNotNullParameter(localBroadcastUtil, "localBroadcastUtil");
        Intrinsics.checkNotNullParameter(deviceUtils, "deviceUtils");
        this.vzcAuthHelper = vzcAuthHelper;
        this.downloadUserInfoUseCase = downloadUserInfoUseCase;
        this.clearDataStoreUseCase = clearDataStoreUseCase;
        this.registerTokenUseCase = registerTokenUseCase;
        this.forcePushTokenRefreshUseCase = forcePushTokenRefreshUseCase;
        this.pendoUtils = pendoUtils;
        this.cancelAllPendingUploadsUseCase = cancelAllPendingUploadsUseCase;
        this.sessionKeyDao = sessionKeyDao;
        this.refreshFeatureTogglesUseCase = refreshFeatureTogglesUseCase;
        this.localBroadcastUtil = localBroadcastUtil;
        this.deviceUtils = deviceUtils;
    }

    @Override
    public boolean isLoggedIn() {
        // Login state is taken from vzcAuthHelper on each call; this class keeps no login flag of
        // its own.
        return this.vzcAuthHelper.isLoggedIn();
    }

    // A new session key is stored, then the push token is refreshed; user info is fetched either way
    @Override
    public void startLogin(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SessionKeyDao keyDao = this.sessionKeyDao;
        // A new random UUID per attempt gives each login a distinct session key; logout later
        // replaces it with an empty string.
        String sessionKey = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(sessionKey, "randomUUID().toString()");
        keyDao.setSessionKey(sessionKey);
        Logger.Companion.log("LoginHandler", "Attempting push token refresh call");
        // The result of the refresh is not inspected; the two callbacks differ only in what they
        // log.
        this.forcePushTokenRefreshUseCase.invoke(Unit.INSTANCE, result -> {
            Logger.Companion.log("LoginHandler", "Push token refresh call successful");
            fetchUserInfo(context);
            return Unit.INSTANCE;
        }, error -> {
            Logger.Companion.log("LoginHandler", "Push token refresh call failed");
            fetchUserInfo(context);
            return Unit.INSTANCE;
        });
    }

    /**
     * Has three outcomes: a non-null user goes on to handleUserInfo, a null user counts as a
     * server error, and a failed call is classified by exception type. Both error paths clear data
     * and log out.
     */
    public final void fetchUserInfo(Context context) {
        Logger.Companion.log("LoginHandler", "Attempting user info call");
        this.downloadUserInfoUseCase.invoke(Unit.INSTANCE, info -> {
            if (info != null) {
                Logger.Companion.log("LoginHandler", "User info call successful");
                // Id, account id and the driver flag are passed as strings; for example id 42,
                // account 7 and a driver give "42", "7", "true".
                this.pendoUtils.startSession(new UserIdentity(String.valueOf(info.getId()), String.valueOf(info.getAccountId()), String.valueOf(info.isDriver())));
                boolean notDriver = !info.isDriver();
                // The fourth analytics field is the negated driver flag, so a driver yields "true"
                // then "false"; the screen resolution from deviceUtils is added as the last field.
                getAnalytics().setUser(new AnalyticsUser(String.valueOf(info.getId()), String.valueOf(info.getAccountId()), String.valueOf(info.isDriver()), String.valueOf(notDriver), this.deviceUtils.getScreenResolution()));
                handleUserInfo(info, context);
            } else {
                Logger.Companion.log("LoginHandler", "User info call returned null");
                // The flag is set before clearDataAndLogout, so it is already in place when logout
                // runs and when handleLoginError reads it.
                setServerErrorPending(true);
                clearDataAndLogout();
            }
            return Unit.INSTANCE;
        }, error -> {
            Logger.Companion.log("LoginHandler", "User info call failed");
            // Only an AuthException marks the login as invalid; every other failure is reported as
            // a server error.
            if (error instanceof AuthException) {
                setInvalidLoginPending(true);
            } else {
                setServerErrorPending(true);
            }
            clearDataAndLogout();
            return Unit.INSTANCE;
        });
    }

    // Users who have not accepted the EULA are sent to the terms screen first
    public final void handleUserInfo(UserInfo userInfo, Context context) {
        if (userInfo.getEulaAccepted()) {
            // The toggle refresh runs on its own; the main screen is opened only from the
            // token-registration callbacks, never after the toggle refresh.
            refreshFeatureToggles();
            registerPushToken(context);
            return;
        }
        // On this path neither toggles nor the push token are handled; only the EULA URL is passed
        // to the terms screen.
        openTermsAndConditions(context, userInfo);
    }

    public final void refreshFeatureToggles() {
        this.refreshFeatureTogglesUseCase.invoke(Unit.INSTANCE, result -> {
            Logger.Companion.log("LoginHandler", "Successfully refreshed feature toggles");
            // A FEATURE_TOGGLES_UPDATED action intent is dispatched through localBroadcastUtil
            // only on success; a failure is just logged and nothing is sent.
            this.localBroadcastUtil.dispatchIntent(IntentHelper.createActionIntent("FEATURE_TOGGLES_UPDATED"));
            return Unit.INSTANCE;
        }, error -> {
            Logger.Companion.log("LoginHandler", "Could not refresh feature toggles");
            return Unit.INSTANCE;
        });
    }

    // The main screen opens whether or not the token registration succeeds
    public final void registerPushToken(Context context) {
        Logger.Companion.log("LoginHandler", "Attempting push token registration call");
        this.registerTokenUseCase.invoke(Unit.INSTANCE, result -> {
            Logger.Companion.log("LoginHandler", "Successfully registered push token");
            openMainActivity(context);
            return Unit.INSTANCE;
        }, error -> {
            Logger.Companion.log("LoginHandler", "Could not register push token");
            openMainActivity(context);
            return Unit.INSTANCE;
        });
    }

    public final void openMainActivity(Context context) {
        MainActivity.Companion.start(context);
    }

    public final void openTermsAndConditions(Context context, UserInfo userInfo) {
        TermsAndConditionsActivity.Companion.launch(context, userInfo.getEulaUrl());
    }

    @Override
    public void logout() {
        // The session key created in startLogin is blanked first, then uploads are cancelled, the
        // tracking session is reset and the auth module logs out.
        this.sessionKeyDao.setSessionKey("");
        // Invoked with the default callbacks, so the outcome of cancelling uploads is not observed
        // here.
        UseCase.invoke$default(this.cancelAllPendingUploadsUseCase, Unit.INSTANCE, (Function1) null, (Function1) null, 6, (Object) null);
        this.pendoUtils.reset();
        this.vzcAuthHelper.logout();
    }

    @Override
    public void handleLoginError() {
        // Invalid login takes priority over server error, and each flag is cleared before login
        // restarts so its message shows once. For example, with both flags true the first call
        // shows error_invalid_login and the second shows error_server_error. With neither set,
        // vzcAuthHelper logs out with its default argument instead.
        if (this.invalidLoginPending) {
            this.invalidLoginPending = false;
            this.vzcAuthHelper.startLogin(R.string.error_invalid_login);
        } else if (this.serverErrorPending) {
            this.serverErrorPending = false;
            this.vzcAuthHelper.startLogin(R.string.error_server_error);
        } else {
            LoginModule.logout$default(this.vzcAuthHelper, (String) null, 1, (Object) null);
        }
    }

    @Override
    public void navigateToStartup(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Clears the analytics user that fetchUserInfo set after a successful user info call,
        // before the startup screen opens.
        getAnalytics().setUser(null);
        StartupActivity.Companion.start(context);
    }

    // The callback runs whether clearing the data succeeds or fails
    public final void clearDataStore(Function0<Unit> function0) {
        // Callers use the callback to order work after the clear; clearDataAndLogout relies on it
        // to log out only once the clear has reported back.
        Intrinsics.checkNotNullParameter(function0, "callback");
        this.clearDataStoreUseCase.invoke(Unit.INSTANCE, result -> {
            function0.invoke();
            return Unit.INSTANCE;
        }, error -> {
            function0.invoke();
            return Unit.INSTANCE;
        });
    }

    public final void clearDataAndLogout() {
        // logout runs inside the callback, so the session key and auth state are reset only after
        // clearDataStoreUseCase reports success or failure.
        clearDataStore(() -> {
            logout();
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns the shared Analytics companion rather than an injected instance; every analytics
     * call in this class goes through it.
     */
    public final Analytics.Companion getAnalytics() {
        return Analytics.Companion;
    }

    public final void setInvalidLoginPending(boolean invalidLoginPending) {
        this.invalidLoginPending = invalidLoginPending;
    }

    public final void setServerErrorPending(boolean serverErrorPending) {
        this.serverErrorPending = serverErrorPending;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
