/*
 * Main screen presenter that forwards drawer and menu events from the attached MainView to use
 * cases, and turns their asynchronous results back into view calls. Public contract methods
 * delegate to internal steps, and nested Lambda and FunctionReferenceImpl classes serve as the
 * Kotlin success, error and deferred-action callbacks those use cases expect. The loaded UserInfo,
 * the current environment and the last RSA model are kept as fields, and later steps read them to
 * choose between driver-only features and resetting the header. attachView must be called before
 * the view is used, and every view call is null-guarded so results arriving after destroy are
 * dropped.
 */
package ui;

import android.os.Build;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;
import com.telmera.fsdapp.domain.rsa.model.RsaInfo;
import com.telmera.fsdapp.domain.userInfo.model.UserInfo;
import com.telmera.fsdapp.domain.obdaBex.model.ObdaBexInfo;
import com.telmera.fsdapp.framework.obdaBex.model.ObdaBexModelMappersKt;
import com.telmera.fsdapp.ui.main.activity.MainActivity;
import com.telmera.fsdapp.ui.model.RsaInfoUiModel;
import com.telmera.fsdapp.ui.model.ObdaBexInfoUiModel;

import errors.UnauthorizedException;

import app.featuretoggle.usecase.IsFeatureEnabledUseCase;

import geofence.usecase.StopGeofenceTrackingUseCase;

import app.tracking.actions.StartTrackingAction;
import app.tracking.actions.StopTrackingAction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;

import login.LoginFlow;

import loginstrategy.LoginStrategyInteractor;

import main.MainPresenterContract;
import main.MainView;

import mappers.RsaInfoMapper;

import kotlin.collections.CollectionsKt;

import notifications.ClearPushTokenUseCase;
import notifications.RemoveAllScheduledNotificationsUseCase;

import rsa.usecases.ClearRsaUseCase;
import rsa.usecases.GetRsaInfoUseCase;
import rsa.usecases.StoreRsaUseCase;

import rsaerrors.RsaNotFoundException;

import sync.CanSyncAttachmentsUseCase;

import usecase.UseCase;

import userinfo.GetUserInfoUseCase;

import mb.NetworkUtil;
import mb.PermissionUtils;

import app.obdabex.GetObdaBexUseCase;
import app.obdabex.ScheduleObdaBexSyncUseCase;

/**
 * Callbacks are inner classes, so each one reads this presenter's fields at the time the use case
 * completes, not when the call was started.
 */
public final class MainPresenter implements MainPresenterContract {

    /**
     * Its logout() is the final step of completeLogout, after tracking, notifications and views
     * are reset.
     */
    private final LoginFlow loginHandler;
    private final ClearPushTokenUseCase unregisterPushTokenUseCase;
    private final GetUserInfoUseCase loadUserInfoUseCase;
    private final NetworkUtil networkUtil;
    /**
     * Its boolean result decides whether logout proceeds at once or the view asks for confirmation
     * first.
     */
    private final CanSyncAttachmentsUseCase allUploadsCompleteUseCase;
    private final StoreRsaUseCase updateRsaInfoUseCase;
    private final GetRsaInfoUseCase loadRsaInfoUseCase;
    private final ClearRsaUseCase deleteRsaInfoUseCase;
    /**
     * Used both for the notification permission request and for the location-permission check
     * before geofence tracking is stopped.
     */
    private final PermissionUtils permissionsUtils;
    private final StopGeofenceTrackingUseCase stopTrackingGeofencesUseCase;
    private final RemoveAllScheduledNotificationsUseCase removeAllScheduledNotificationsUseCase;

    /**
     * Gates the debug version text, the vehicle-assignment header and technician tracking; every
     * check goes through checkFeature.
     */
    private final IsFeatureEnabledUseCase getFeatureToggleUseCase;

    /**
     * Null before attachView and after destroy, which is why each view call is guarded.
     */
    private MainView view;

    private final ScheduleObdaBexSyncUseCase refreshObdaBexInfoUseCase;
    private final GetObdaBexUseCase loadObdaBexInfoUseCase;

    // The tracking actions are named the other way round (FSDApp's foreground start runs
    // StopTrackingAction to connect): StartTrackingAction releases the gateway.
    private final StartTrackingAction disconnectIotGatewayUseCase;
    private final StopTrackingAction connectIotGatewayUseCase;

    /**
     * Stays null until the user-info load succeeds; the role checks treat null as a driver, so
     * driver features still run while it is unknown.
     */
    private UserInfo userInfo;
    /**
     * Written only by RsaInfoSuccessCallback, so onRsaInfoClicked passes null to the view until an
     * RSA load has succeeded.
     */
    private RsaInfoUiModel rsaInfo;
    private final LoginStrategyInteractor loginStrategyInteractor;
    /**
     * Set only in checkEnvironment, from the login strategy, and compared against the environments
     * list before any RSA load.
     */
    private String currentEnvironment = "";
    // Environments in which RSA info is loaded
    private final List<String> environments = CollectionsKt.listOf(new String[]{"US Prod", "US Staging", "US Test"});

    /**
     * Only stores the collaborators; no use case runs until attachView and initialize are called.
     */
    public MainPresenter(LoginFlow loginHandler,
                         ClearPushTokenUseCase unregisterPushTokenUseCase,
                         GetUserInfoUseCase loadUserInfoUseCase,
                         NetworkUtil networkUtil,
                         CanSyncAttachmentsUseCase allUploadsCompleteUseCase,
                         StoreRsaUseCase updateRsaInfoUseCase,
                         GetRsaInfoUseCase loadRsaInfoUseCase,
                         ClearRsaUseCase deleteRsaInfoUseCase,
                         PermissionUtils permissionsUtils,
                         StopGeofenceTrackingUseCase stopTrackingGeofencesUseCase,
                         RemoveAllScheduledNotificationsUseCase removeAllScheduledNotificationsUseCase,
                         IsFeatureEnabledUseCase getFeatureToggleUseCase,
                         ScheduleObdaBexSyncUseCase refreshObdaBexInfoUseCase,
                         GetObdaBexUseCase loadObdaBexInfoUseCase,
                         StartTrackingAction disconnectIotGatewayUseCase,
                         StopTrackingAction connectIotGatewayUseCase,
                         LoginStrategyInteractor loginStrategyInteractor) {

        this.loginHandler = loginHandler;
        this.unregisterPushTokenUseCase = unregisterPushTokenUseCase;
        this.loadUserInfoUseCase = loadUserInfoUseCase;
        this.networkUtil = networkUtil;
        this.allUploadsCompleteUseCase = allUploadsCompleteUseCase;
        this.updateRsaInfoUseCase = updateRsaInfoUseCase;
        this.loadRsaInfoUseCase = loadRsaInfoUseCase;
        this.deleteRsaInfoUseCase = deleteRsaInfoUseCase;
        this.permissionsUtils = permissionsUtils;
        this.stopTrackingGeofencesUseCase = stopTrackingGeofencesUseCase;
        this.removeAllScheduledNotificationsUseCase = removeAllScheduledNotificationsUseCase;
        this.getFeatureToggleUseCase = getFeatureToggleUseCase;
        this.refreshObdaBexInfoUseCase = refreshObdaBexInfoUseCase;
        this.loadObdaBexInfoUseCase = loadObdaBexInfoUseCase;
        this.disconnectIotGatewayUseCase = disconnectIotGatewayUseCase;
        this.connectIotGatewayUseCase = connectIotGatewayUseCase;
        this.loginStrategyInteractor = loginStrategyInteractor;
    }

    @Override
    public void attachView(MainView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        this.view = null;
    }

    // The names MainActivity calls (ti.MainContract).

    @Override
    public void initialize() {
        // Shows the main screen first, then starts the user-info load whose success drives the
        // environment and role checks.
        if (view != null) view.showMainScreen();
        loadUserInfo();
    }

    @Override
    public void bindView(MainActivity activity) {
        requestNotificationPermission(activity);
    }

    @Override
    public void refreshState() {
        // Starts tracking if toggled on, then routes the header by role, then updates the version
        // text; each step runs its own asynchronous toggle check.
        checkTechnicianTrackingEvents();
        routeByUserRole();
        checkDebugVersion();
    }

    @Override
    public void refreshMenu() {
        checkEnvironment();
    }

    @Override
    public void refreshObdaBex() {
        loadObdaBexInfo();
    }

    @Override
    public void refreshObdaBexState() {
        // Handles back navigation and closes the drawer before re-routing the header by role.
        onBackPressed();
        routeByUserRole();
    }

    @Override
    public void onLogoutClicked() {
        // Goes through the pending-upload check; onLogoutConfirmed below skips it, since the user
        // has already confirmed.
        logOut();
    }

    @Override
    public void onLogoutConfirmed() {
        logout();
    }

    @Override
    public void onHelpCenterClicked() {
        openHelpCenter();
    }

    @Override
    public void trackPrivacyPolicy() {
        openPrivacyPolicy();
    }

    @Override
    public void onFeedbackClicked() {
        sendFeedback();
    }

    @Override
    public void onRsaClicked() {
        onRsaInfoClicked();
    }

    @Override
    public void onDrawerOpened() {
        loadRsaInfoIfAvailable();
    }

    @Override
    public void trackDrawerOpened() {
        routeByUserRole();
    }

    @Override
    public void loadUserInfo() {
        if (view != null) view.showProgress();

        // Success stores the user and runs checkEnvironment and routeByUserRole; failure shows
        // content with no user and resets the header.
        loadUserInfoUseCase.execute(Unit.INSTANCE, new UserInfoSuccessCallback(), new UserInfoErrorCallback());
    }

    @Override
    public void logout() {
        // Offline, the token is not unregistered and the offline-logout dialog is shown instead.
        runIfConnected(new UnregisterPushTokenAction());
    }

    @Override
    public void logOut() {
        if (view != null) view.showLogoutProgress();
        // Connected, this runs the upload check, which either logs out or asks for confirmation.
        runIfConnected(new LogOutRef(this));
        if (view != null) view.closeDrawer();
    }

    @Override
    public void loadObdaBexInfo() {
        // Only a success callback is passed; the result is mapped to a UI model and shown in or
        // cleared from the header.
        UseCase.execute$default(loadObdaBexInfoUseCase,
                Unit.INSTANCE,
                new ObdaBexSuccessCallback(),
                null, 4, null);
    }

    @Override
    public void loadRsaInfoIfAvailable() {
        // By operator precedence this returns when the user is known to be a non-driver, or when
        // the environment is not listed; for example a null user in "US Test" passes, and a driver
        // in any unlisted environment returns.
        if (userInfo != null && !userInfo.isDriver() || !environments.contains(currentEnvironment)) return;
        // Stores RSA info first; the reference then calls loadRsaInfo once the store succeeds, or
        // fails with anything but RsaNotFoundException.
        updateRsaInfo(new LoadRsaInfoRef(this));
    }

    public final RsaInfoUiModel getRsaInfo() {
        return rsaInfo;
    }

    @Override
    public void onRsaInfoClicked() {
        if (view != null) view.showRsaInfo(rsaInfo);
        if (view != null) view.closeDrawer();
    }

    @Override
    public void checkDebugVersion() {
        // Enabled shows the debug version text; disabled shows the normal version info.
        checkFeature(Feature.VERSION_DEBUG_TEXT, new DebugVersionCallback());
    }

    @Override
    public void checkObdaBexFeature() {
        // Same role guard as loadRsaInfoIfAvailable: a null user passes and is treated as a
        // driver.
        if (userInfo != null && !userInfo.isDriver()) return;
        checkFeature(Feature.VEHICLE_ASSIGNMENT, new ObdaBexFeatureCallback());
    }

    @Override
    public void checkTechnicianTrackingEvents() {
        checkFeature(Feature.TECHNICIAN_TRACKING_EVENTS, new TrackingStartCallback());
    }

    @Override
    public void sendFeedback() {
        if (view != null) view.showFeedbackToast();
        if (view != null) view.closeDrawer();
    }

    @Override
    public void onBackPressed() {
        if (view != null) view.handleBackNavigation();
        if (view != null) view.closeDrawer();
    }

    @Override
    public void requestNotificationPermission(MainActivity mainActivity) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 on, so older devices skip
        // the request.
        if (Build.VERSION.SDK_INT >= 33) {
            permissionsUtils.requestPermission(
                    mainActivity,
                    "android.permission.POST_NOTIFICATIONS",
                    4320);
        }
    }

    @Override
    public void openHelpCenter() {
        if (view != null) view.openHelpCenterUrl();
        if (view != null) view.closeDrawer();
    }

    @Override
    public void openPrivacyPolicy() {
        if (view != null) view.openPrivacyPolicy();
        if (view != null) view.closeDrawer();
    }

    /**
     * Both callbacks share onUpdate; the error path drops it only for RsaNotFoundException, via
     * handleConnectError.
     */
    public final void updateRsaInfo(Function0<Unit> onUpdate) {
        this.updateRsaInfoUseCase.execute(Unit.INSTANCE,
                new UpdateSuccessCallback(onUpdate),
                new UpdateErrorCallback(onUpdate));
    }

    /**
     * onUpdate runs on success and on any error alike, so the follow-up load happens even if the
     * refresh fails.
     */
    public final void refreshObdaBexInfo(Function0<Unit> onUpdate) {
        this.refreshObdaBexInfoUseCase.execute(Unit.INSTANCE,
                new ConnectSuccessCallback(onUpdate),
                new ConnectErrorCallback(onUpdate));
    }

    /**
     * Success maps the domain RsaInfo to the UI model, caches it in rsaInfo, and shows or hides
     * the RSA menu from it.
     */
    public final void loadRsaInfo() {
        UseCase.execute$default(loadRsaInfoUseCase,
                Unit.INSTANCE,
                new RsaInfoSuccessCallback(),
                null, 4, null);
    }

    /**
     * Reached from the token-unregister success and from an UnauthorizedException; teardown runs
     * before loginHandler.logout so the view is reset while still attached.
     */
    public final void completeLogout() {
        disconnectTrackingGateway();
        stopTrackingIfPermitted();
        removeScheduledNotifications();
        resetViews();
        loginHandler.logout();
    }

    /**
     * Success completes the logout; failure goes to handleError, which decides between forced
     * logout and an error message.
     */
    public final void unregisterPushToken() {
        unregisterPushTokenUseCase.execute(Unit.INSTANCE,
                new UnregisterSuccessCallback(),
                new UnregisterErrorCallback());
    }

    /**
     * No callbacks are given, so this presenter does nothing with the result.
     */
    public final void removeScheduledNotifications() {
        // Mask 6 leaves both the success and the error callback at their defaults
        UseCase.execute$default(this.removeAllScheduledNotificationsUseCase, Unit.INSTANCE, null, null, 6, null);
    }

    /**
     * Releases the gateway only when technician tracking events are enabled, matching the start in
     * checkTechnicianTrackingEvents.
     */
    public final void disconnectTrackingGateway() {
        checkFeature(Feature.TECHNICIAN_TRACKING_EVENTS, new TrackingStopCallback());
    }

    /**
     * Without location permissions geofence tracking is left as is and no use case runs.
     */
    public final void stopTrackingIfPermitted() {
        if (permissionsUtils.hasLocationPermissions())
            UseCase.execute$default(this.stopTrackingGeofencesUseCase, Unit.INSTANCE, null, null, 6, null);
    }

    public final void handleError(Exception exception) {
        // An UnauthorizedException still completes the local logout; any other failure keeps the
        // user signed in and shows the error.
        if (exception instanceof UnauthorizedException) completeLogout();
        else {
            if (view != null) view.showContent();
            if (view != null) view.showLogoutError();
        }
    }

    /**
     * Used for both logout stages; offline, the view leaves progress and shows the offline dialog,
     * and the action is never run.
     */
    public final void runIfConnected(Function0<Unit> connected) {
        if (networkUtil.isConnected()) connected.invoke();
        else {
            if (view != null) view.showContent();
            if (view != null) view.showOfflineLogoutDialog();
        }
    }

    public final void handleConnectError(Exception exception, Function0<Unit> connected) {
        // A missing RSA clears the stored info and hides the menu instead of loading; any other
        // error still runs the load.
        if (exception instanceof RsaNotFoundException) {
            handleRsaDeleted();
        } else {
            connected.invoke();
        }
    }

    public final void handleRsaDeleted() {
        // The clear runs without callbacks, and the menu is hidden right away without waiting for
        // it.
        UseCase.execute$default(this.deleteRsaInfoUseCase, Unit.INSTANCE, null, null, 6, null);
        showEmptyState();
    }

    public final void handleRsaInfo(RsaInfoUiModel rsaInfo) {
        // Null or disabled info hides the RSA menu, so a failed mapping and an RSA switched off
        // look the same.
        if (rsaInfo != null && rsaInfo.getRsaEnabled()) showRsaEnabled();
        else showEmptyState();
    }

    public final void handleObdaBex(ObdaBexInfoUiModel info) {
        // A header is shown only for a non-empty vehicle name; for example a null name or ""
        // clears the user header.
        if ((info != null) && info.getVehicleName() != null && !info.getVehicleName().isEmpty()) {
            if (view != null) view.showObdaBex(info);
        } else if (view != null) view.clearUserHeader();
    }

    public final void showEmptyState() {
        if (view != null) view.hideRsaMenu();
    }

    public final void showRsaEnabled() {
        if (view != null) view.showRsaMenu();
    }

    public final void resetNavHeader() {
        if (view != null) view.resetNavHeader();
    }

    public final void checkEnvironment() {
        this.currentEnvironment = loginStrategyInteractor.getEnvironment();

        // Same rule as loadRsaInfoIfAvailable, but a failing environment or role also hides the
        // RSA menu; a passing case calls it, which checks again against the just-updated
        // environment.
        if (!(userInfo != null && !userInfo.isDriver()) && environments.contains(currentEnvironment)) {
            loadRsaInfoIfAvailable();
        } else {
            showEmptyState();
        }
    }

    public final void routeByUserRole() {
        // Known non-drivers get a plain header; drivers and an unknown user go on to the
        // vehicle-assignment check.
        if (userInfo != null && !userInfo.isDriver())
            resetNavHeader();
        else
            checkObdaBexFeature();
    }

    /**
     * Wraps callback so it receives the toggle's boolean; all feature checks in this presenter go
     * through here.
     */
    public final void checkFeature(Feature feature, Function1<? super Boolean, Unit> callback) {
        // Mask 4 leaves the error callback at its default
        UseCase.execute$default(this.getFeatureToggleUseCase,
                feature,
                new FeatureToggleCallback(callback),
                null, 4, null);
    }

    public final void resetViews() {
        // Clears notifications, refreshes data and leaves the progress state, in that order,
        // before loginHandler.logout runs.
        if (view != null) view.cancelNotifications();
        if (view != null) view.refreshData();
        if (view != null) view.showContent();
    }

    public final void logOutIfNoPendingUploads() {
        // Only the success boolean is handled; complete uploads go straight to token
        // unregistration, pending ones ask the user.
        UseCase.execute$default(allUploadsCompleteUseCase, Unit.INSTANCE, new AllUploadsCallback(), null, 4, null);
    }

    /**
     * Arity 1 in the Lambda super call matches Function1; invoke casts the untyped argument and
     * returns Unit as Kotlin expects.
     */
    private final class UserInfoSuccessCallback extends Lambda implements Function1 {

        UserInfoSuccessCallback() {
            super(1);
        }

        void handle(UserInfo info) {
            // Stored before the checks below, so checkEnvironment and routeByUserRole see the
            // loaded role.
            setUserInfo(info);
            if (view != null) view.showContent();
            if (view != null) view.showUserInfo(info);
            checkEnvironment();
            routeByUserRole();
        }

        @Override
        public Object invoke(Object o) {
            handle((UserInfo) o);
            return Unit.INSTANCE;
        }
    }

    private final class UserInfoErrorCallback extends Lambda implements Function1 {

        UserInfoErrorCallback() {
            super(1);
        }

        /**
         * With no user, the header is reset rather than left in the progress state.
         */
        void handle(Exception exception) {
            if (view != null) view.showContent();
            if (view != null) view.showUserInfo(null);
            resetNavHeader();
        }

        @Override
        public Object invoke(Object o) {
            handle((Exception) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Success side of updateRsaInfo: runs the deferred action, which is loadRsaInfo from
     * loadRsaInfoIfAvailable.
     */
    private final class UpdateSuccessCallback extends Lambda implements Function1 {
        private final Function0<Unit> action;

        UpdateSuccessCallback(Function0<Unit> action) {
            super(1);
            this.action = action;
        }

        void onSuccess(Unit it) {
            action.invoke();
        }

        @Override
        public Object invoke(Object o) {
            onSuccess((Unit) o);
            return Unit.INSTANCE;
        }
    }

    private final class UpdateErrorCallback extends Lambda implements Function1 {
        private final Function0<Unit> action;

        UpdateErrorCallback(Function0<Unit> action) {
            super(1);
            this.action = action;
        }

        /**
         * Leaves the RsaNotFoundException test to handleConnectError.
         */
        void onError(Exception exception) {
            handleConnectError(exception, action);
        }

        @Override
        public Object invoke(Object o) {
            onError((Exception) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Success side of refreshObdaBexInfo; it runs the same action as the error side.
     */
    private final class ConnectSuccessCallback extends Lambda implements Function1 {
        private final Function0<Unit> action;

        ConnectSuccessCallback(Function0<Unit> action) {
            super(1);
            this.action = action;
        }

        void onSuccess(Unit it) {
            action.invoke();
        }

        @Override
        public Object invoke(Object o) {
            onSuccess((Unit) o);
            return Unit.INSTANCE;
        }
    }

    private final class ConnectErrorCallback extends Lambda implements Function1 {
        private final Function0<Unit> action;

        ConnectErrorCallback(Function0<Unit> action) {
            super(1);
            this.action = action;
        }

        /**
         * The exception is ignored, so a failed refresh still reloads the stored vehicle info.
         */
        void onError(Exception it) {
            action.invoke();
        }

        @Override
        public Object invoke(Object o) {
            onError((Exception) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Token unregistered: local teardown and logout follow.
     */
    private final class UnregisterSuccessCallback extends Lambda implements Function1 {

        UnregisterSuccessCallback() {
            super(1);
        }

        void handle(Unit it) {
            completeLogout();
        }

        @Override
        public Object invoke(Object o) {
            handle((Unit) o);
            return Unit.INSTANCE;
        }
    }

    private final class UnregisterErrorCallback extends Lambda implements Function1 {

        UnregisterErrorCallback() {
            super(1);
        }

        /**
         * handleError logs out on UnauthorizedException and otherwise shows the logout error.
         */
        void handle(Exception it) {
            handleError(it);
        }

        @Override
        public Object invoke(Object o) {
            handle((Exception) o);
            return Unit.INSTANCE;
        }
    }

    private final class TrackingStopCallback extends Lambda implements Function1 {

        TrackingStopCallback() {
            super(1);
        }

        /**
         * Runs the gateway-release action with default callbacks, and only when the toggle is on.
         */
        void handle(boolean enabled) {
            if (enabled) {
                UseCase.execute$default(disconnectIotGatewayUseCase, Unit.INSTANCE, null, null, 6, null);
            }
        }

        @Override
        public Object invoke(Object o) {
            handle((Boolean) o);
            return Unit.INSTANCE;
        }
    }

    private final class TrackingStartCallback extends Lambda implements Function1 {

        TrackingStartCallback() {
            super(1);
        }

        /**
         * Toggle off leaves the gateway unchanged.
         */
        void handle(boolean enabled) {
            if (enabled) {
                UseCase.execute$default(connectIotGatewayUseCase, Unit.INSTANCE, null, null, 6, null);
            }
        }

        @Override
        public Object invoke(Object o) {
            handle((Boolean) o);
            return Unit.INSTANCE;
        }
    }

    private final class AllUploadsCallback extends Lambda implements Function1 {

        AllUploadsCallback() {
            super(1);
        }

        /**
         * True logs out at once; false shows the confirmation, whose answer comes back through
         * onLogoutConfirmed.
         */
        void handle(boolean allUploadsComplete) {
            if (allUploadsComplete) {
                logout();
            } else {
                if (view != null) view.showLogoutConfirmation();
            }
        }

        @Override
        public Object invoke(Object o) {
            handle((Boolean) o);
            return Unit.INSTANCE;
        }
    }

    private final class ObdaBexSuccessCallback extends Lambda implements Function1 {

        ObdaBexSuccessCallback() {
            super(1);
        }

        void handle(ObdaBexInfo info) {
            // The mapper converts the domain model to the UI model before handleObdaBex checks its
            // vehicle name.
            handleObdaBex(ObdaBexModelMappersKt.convertGenericObdaBexInfoToUi(info));
        }

        @Override
        public Object invoke(Object o) {
            handle((ObdaBexInfo) o);
            return Unit.INSTANCE;
        }
    }

    private final class ObdaBexFeatureCallback extends Lambda implements Function1 {

        ObdaBexFeatureCallback() {
            super(1);
        }

        void handle(boolean enabled) {
            // Shows the stored vehicle info at once, then loads it again after the refresh
            // finishes, whatever its outcome.
            if (enabled) {
                loadObdaBexInfo();
                refreshObdaBexInfo(new LoadObdaBexRef(MainPresenter.this));
            } else {
                // Feature off leaves a plain header with no vehicle info.
                resetNavHeader();
            }
        }

        @Override
        public Object invoke(Object o) {
            handle((Boolean) o);
            return Unit.INSTANCE;
        }
    }

    private final class DebugVersionCallback extends Lambda implements Function1 {

        DebugVersionCallback() {
            super(1);
        }

        void handle(boolean enabled) {
            if (enabled) {
                // getView returns the same field as view, read again at the time the toggle result
                // arrives.
                MainView view = getView();
                if (view != null) view.showDebugVersion();
            } else {
                MainView view = getView();
                if (view != null) view.showVersionInfo();
            }
        }

        @Override
        public Object invoke(Object o) {
            handle((Boolean) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Arity 0 for Function0; runIfConnected invokes it only when the network is up.
     */
    private final class UnregisterPushTokenAction extends Lambda implements Function0 {

        UnregisterPushTokenAction() {
            super(0);
        }

        void handle() {
            unregisterPushToken();
        }

        @Override
        public Object invoke() {
            handle();
            return Unit.INSTANCE;
        }
    }

    /**
     * Callbacks read the view through here or the field directly; both give the current, possibly
     * null, value.
     */
    public final MainView getView() {
        return this.view;
    }

    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public final void setRsaInfo(RsaInfoUiModel rsaInfoUiModel) {
        this.rsaInfo = rsaInfoUiModel;
    }

    /**
     * Unboxes the toggle result and passes it to the wrapped callback; a checkFeature call has no
     * error path.
     */
    private final class FeatureToggleCallback extends Lambda implements Function1 {
        private final Function1<? super Boolean, Unit> callback;

        FeatureToggleCallback(Function1<? super Boolean, Unit> callback) {
            super(1);
            this.callback = callback;
        }

        void onToggle(boolean enabled) {
            callback.invoke(enabled);
        }

        @Override
        public Object invoke(Object o) {
            onToggle((Boolean) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound reference to logOutIfNoPendingUploads; the receiver passed to the super call is the
     * presenter the call goes to.
     */
    private final class LogOutRef extends FunctionReferenceImpl implements Function0 {

        LogOutRef(MainPresenter mainPresenter) {
            // The name and descriptor strings must match the referenced method for reflection on
            // this reference to stay correct.
            super(0, mainPresenter, MainPresenter.class, "logOutIfNoPendingUploads", "logOutIfNoPendingUploads()V", 0);
        }

        void invokeLogOutIfNoPendingUploads() {
            ((MainPresenter) receiver).logOutIfNoPendingUploads();
        }

        @Override
        public Object invoke() {
            invokeLogOutIfNoPendingUploads();
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound reference to loadRsaInfo, handed to updateRsaInfo as its follow-up action.
     */
    private final class LoadRsaInfoRef extends FunctionReferenceImpl implements Function0 {

        LoadRsaInfoRef(MainPresenter mainPresenter) {
            super(0, mainPresenter, MainPresenter.class, "loadRsaInfo", "loadRsaInfo()V", 0);
        }

        void invokeLoadRsaInfo() {
            ((MainPresenter) receiver).loadRsaInfo();
        }

        @Override
        public Object invoke() {
            invokeLoadRsaInfo();
            return Unit.INSTANCE;
        }
    }

    private final class RsaInfoSuccessCallback extends Lambda implements Function1 {

        RsaInfoSuccessCallback() {
            super(1);
        }

        void handle(RsaInfo info) {
            // Caches the mapped model first, so handleRsaInfo and later onRsaInfoClicked read the
            // same object.
            setRsaInfo(RsaInfoMapper.toRsaInfoUiModel(info));
            handleRsaInfo(getRsaInfo());
        }

        @Override
        public Object invoke(Object o) {
            handle((RsaInfo) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound reference to loadObdaBexInfo, used as the follow-up action after refreshObdaBexInfo.
     */
    private final class LoadObdaBexRef extends FunctionReferenceImpl implements Function0 {

        LoadObdaBexRef(MainPresenter mainPresenter) {
            // The name and signature here must match loadObdaBexInfo().
            super(0, mainPresenter, MainPresenter.class, "loadObdaBexInfo", "loadObdaBexInfo()V", 0);
        }

        void invokeLoadObdaBexInfo() {
            ((MainPresenter) receiver).loadObdaBexInfo();
        }

        @Override
        public Object invoke() {
            invokeLoadObdaBexInfo();
            return Unit.INSTANCE;
        }
    }
}
