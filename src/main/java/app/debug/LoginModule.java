package app.debug;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import analytics.Analytics;

import app.analytics.AnalyticsEventNameResolver;
import app.analytics.LogType;
import app.analytics3.EventType;
import app.auth.FsdAuthToken;
import app.auth.FsdTokenConverter;
import app.auth.strategy.LoginStrategyRepositoryImpl;
import app.login.SharedPreferencesLoginStrategyStore;
import app.network.NetworkProvider;

import androidx.preference.PreferenceManager;

import auth.ApiClient;
import auth.AuthApi;
import auth.AuthRepository;

import com.telmera.libs.login.login.LoginActivity;

import domain.LoginInteractor;

import environment.ServerSetting;

import fn.TokenStore;

import header.storage.HeaderStorage;

import kotlin.jvm.internal.Reflection;

import login2.LoginUseCase;

import network.NetworkBase;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import services.ContextService;

/**
 * The login library's entry for the app: login state, the login screen, logout, the pieces of the
 * login screen and the debug menu, analytics of auth events, and the auth event broadcasts
 * (LocalBroadcastManager, action "loginEventCompleted", the AuthEventType under
 * "keyAuthEventType") that FSDApp receives.
 */
public final class LoginModule implements KoinComponent {
    public static final String ACTION_AUTH_EVENT = "loginEventCompleted";
    public static final String EXTRA_AUTH_EVENT_TYPE = "keyAuthEventType";

    public enum AuthEventType {
        LOGIN_COMPLETED,
        LOGOUT_COMPLETED,
        TOKEN_REFRESHED
    }

    public final Context context;

    public LoginModule(Context context) {
        this.context = context;
        ServerSetting.init(context);
    }

    public final NetworkBase<FsdAuthToken> getNetworkBase() {
        return (NetworkBase) NetworkProvider.factory.getOrCreateNetworkBase(context);
    }

    public final boolean isLoggedIn() {
        return getNetworkBase().getToken() != null;
    }

    /**
     * Opens the login screen, showing the given error message.
     */
    public final void startLogin(int errorMessage) {
        context.startActivity(LoginActivity.Companion.createIntent(context, false, errorMessage));
    }

    public final void logout() {
        logout(null);
    }

    /**
     * Ends the session: forgets the token and the stored sign-in, and sends LOGOUT_COMPLETED. With no
     * session left to end, opens the login screen instead.
     *
     * @param reason why, for the log
     */
    public final void logout(String reason) {
        NetworkBase<FsdAuthToken> networkBase = getNetworkBase();
        HeaderStorage headerStorage = createHeaderStorage();
        if (networkBase.getToken() == null && headerStorage.get().length() == 0) {
            context.startActivity(LoginActivity.Companion.createIntent(context, false, null));
            return;
        }
        app.logging.Logger.log("LoginModule", "Logout" + (reason == null ? "" : ": " + reason));
        logAuthEvent(LogType.LOGOUT);
        networkBase.clearToken();
        headerStorage.clear();
        sendBroadcast(AuthEventType.LOGOUT_COMPLETED);
    }

    public static void logout$default(LoginModule loginModule, String reason, int mask, Object marker) {
        loginModule.logout((mask & 1) != 0 ? null : reason);
    }

    /**
     * The login use case of the login screen.
     */
    public final LoginUseCase<FsdAuthToken> createPresenter() {
        NetworkBase<FsdAuthToken> networkBase = getNetworkBase();
        LoginStrategyRepositoryImpl strategyRepository = new LoginStrategyRepositoryImpl(
                new SharedPreferencesLoginStrategyStore(PreferenceManager.getDefaultSharedPreferences(context)));
        return new LoginUseCase<>(networkBase, new FsdTokenConverter(),
                new jm.AuthRepository(networkBase, strategyRepository, new TokenStore()), this);
    }

    /**
     * The debug menu's server choice.
     */
    public final LoginInteractor createLoginInteractor() {
        return new LoginInteractor(getNetworkBase());
    }

    /**
     * The sign-in client for the current environment.
     */
    public final AuthRepository createLoginRepository() {
        ApiClient client = new ApiClient.Builder()
                .baseUrl(getNetworkBase().getConfig().getBaseUrl())
                .addInterceptor(new ContextService(context))
                .build();
        return new AuthRepository(new AuthHeaderBuilder(), client.createService(AuthApi.class), createHeaderStorage());
    }

    public final HeaderStorage createHeaderStorage() {
        return new HeaderStorage(context.getSharedPreferences(ServerSetting.PREFERENCES, Context.MODE_PRIVATE));
    }

    public final void notifyTokenRefreshed() {
        sendBroadcast(AuthEventType.TOKEN_REFRESHED);
    }

    /**
     * Logs a login or logout under the event name of the current environment, if it has one.
     */
    public final void logAuthEvent(LogType type) {
        String name = new AnalyticsEventNameResolver(context).getEventName(getNetworkBase().getEnvironment(), type);
        if (name.length() > 0) {
            getAnalytics().logEvent(EventType.RESULT, name);
        }
    }

    public final void logLoginClick() {
        getAnalytics().logEvent(EventType.CLICK, context.getString(ResourceIds.event_clicked_login));
    }

    public final void logPrivacyPolicyClick() {
        getAnalytics().logEvent(EventType.CLICK, context.getString(ResourceIds.event_pre_login_privacy_policy_click));
    }

    public final Analytics getAnalytics() {
        return (Analytics) getKoin().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null);
    }

    public static Intent createBroadcastIntent(AuthEventType type) {
        Intent intent = new Intent(ACTION_AUTH_EVENT);
        intent.putExtra(EXTRA_AUTH_EVENT_TYPE, type);
        return intent;
    }

    private void sendBroadcast(AuthEventType type) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(createBroadcastIntent(type));
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
