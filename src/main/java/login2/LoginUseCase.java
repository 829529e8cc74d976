package login2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.debug.LoginModule;

import com.telmera.libs.login.data.token.AuthTokenResponse;

import auth.AuthError;

import converter.TokenConverter;

import environment.EnvironmentDefinition;

import java.util.Deque;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import network.NetworkBase;

import loginstrategy.LoginStrategyInteractor;

import app.token.AuthToken;

/**
 * Use case performing the login against the configured environments
 */
public final class LoginUseCase<T extends AuthToken> {
    /**
     * This is the total number of refresh attempts, not the number of retries after the first.
     */
    private static final int NUM_RETRIES = 3;

    @NonNull public final NetworkBase<T> networkBase;

    @NonNull public final TokenConverter<T> tokenConverter;

    @NonNull public final LoginStrategyInteractor loginStrategyInteractor;

    @NonNull public final LoginModule authHelper;

    /**
     * @param networkBase {@link NetworkBase}
     * @param tokenConverter {@link TokenConverter} Converts the
     * {@link AuthTokenResponse} to our own definition.
     * @param loginStrategyInteractor {@link LoginStrategyInteractor}
     * @param authHelper {@link LoginModule}
     */
    public LoginUseCase(
            @NonNull NetworkBase<T> networkBase,
            @NonNull TokenConverter<? extends T> tokenConverter,
            @NonNull LoginStrategyInteractor loginStrategyInteractor,
            @NonNull LoginModule authHelper
    ) {
        this.networkBase = networkBase;
        // A converter for a subtype of T only yields T values, so using it as TokenConverter<T>
        // holds for convert calls.
        this.tokenConverter = (TokenConverter<T>) tokenConverter;
        this.loginStrategyInteractor = loginStrategyInteractor;
        this.authHelper = authHelper;
    }

    /**
     * Iterate through the supplied list of environments and perform a login
     * Note: List may be empty if empty on object creation or exhausted via previous retries.
     */
    public void loginWithEnvironments(
            @NonNull String username,
            @NonNull String password,
            @NonNull LoginListener loginListener,
            @NonNull Deque<EnvironmentDefinition> environments
    ) {
        // This is reached when no environments are configured or all of them have failed. The
        // token is cleared and the listener gets UNSUCCESSFUL_RESPONSE.
        if (environments.isEmpty()) {
            reportError(loginListener, AuthError.UNSUCCESSFUL_RESPONSE);
            return;
        }

        // pollFirst removes the environment being tried. Each failure therefore uses up one entry
        // of this shared deque, and the retry listener carries on with whatever is left.
        EnvironmentDefinition successfulEnvironment = environments.pollFirst();
        // The environment must be set before the repository is created, so the request goes to it.
        loginStrategyInteractor.setEnvironment(successfulEnvironment);

        authHelper.createLoginRepository().login(username, password, new Function1<AuthTokenResponse, Unit>() {
            @Override
            public Unit invoke(AuthTokenResponse it) {
                handleTokenResponse(it, loginListener);
                return Unit.INSTANCE;
            }
        }, new EnvironmentRetryListener(environments, this, loginListener, username, password));
    }

    /**
     * The token is cleared before the listener hears of the error, so no stale token survives a
     * failed login.
     */
    public void reportError(@NonNull LoginListener loginListener, @NonNull AuthError loginErrorType) {
        networkBase.clearToken();
        loginListener.onError(loginErrorType);
    }

    /**
     * The token is stored before onSuccess, so the listener can rely on it.
     */
    public void handleTokenResponse(@NonNull AuthTokenResponse response, @NonNull LoginListener loginListener) {
        networkBase.setToken(tokenConverter.convert(response));
        loginListener.onSuccess();
    }

    /**
     * Perform logic to request an access token via an underlying host module
     *
     * @param username the username entered by the user.
     * @param password the password entered by the user.
     * @param loginListener the listener for error handling.
     */
    public void login(
            @NonNull String username,
            @NonNull String password,
            @NonNull LoginListener loginListener
    ) {
        // The deque is consumed in place, so it is empty after every environment has failed.
        Deque<EnvironmentDefinition> environmentsDeque = loginStrategyInteractor.getEnvironments();
        loginWithEnvironments(username, password, loginListener, environmentsDeque);
    }

    /**
     * Synchronously refresh user session
     * This ignores the environment attempts above
     *
     * @return The refreshed session details
     */
    @Nullable
    public T refreshSession() {
        // Returns null and clears the token once every attempt has failed. On success, observers
        // are notified only after the new token is stored.
        AuthTokenResponse authTokenResponse = fetchTokenWithRetry();
        if (authTokenResponse != null) {
            networkBase.setToken(tokenConverter.convert(authTokenResponse));
            authHelper.notifyTokenRefreshed();
            return networkBase.getToken();
        } else {
            networkBase.clearToken();
            return null;
        }
    }

    @Nullable
    public AuthTokenResponse fetchTokenWithRetry() {
        int retries = 0;
        AuthTokenResponse authTokenResponse;

        // Stops at the first non-null response. With NUM_RETRIES = 3, three nulls mean three
        // calls: retries becomes 1, then 2, then 3, and 3 < 3 ends the loop.
        do {
            authTokenResponse = authHelper.createLoginRepository().getCachedToken();
        } while (authTokenResponse == null && ++retries < NUM_RETRIES);
        return authTokenResponse;
    }
}
