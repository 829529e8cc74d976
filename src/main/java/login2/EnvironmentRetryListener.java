package login2;

import java.util.Deque;

import auth.AuthError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function to be called when a login environment has failed.
 *
 * Try the next environment in the list if any remain, else call the given [LoginListener.onError]
 *
 * @param environments a deque of remaining environment definitions to try.
 * @param loginUseCase the use case that tries the next environment via [LoginUseCase.loginWithEnvironments].
 * @param loginListener notified of the final error
 * @param username from the login screen
 * @param password from the login screen
 */
public final class EnvironmentRetryListener extends Lambda implements Function1 {
    public final Deque environments;
    public final LoginUseCase loginUseCase;
    public final LoginListener loginListener;
    public final String username;
    public final String password;

    public EnvironmentRetryListener(Deque environments, LoginUseCase loginUseCase, LoginListener loginListener, String username, String password) {
        // Arity 1: one argument, the AuthError.
        super(1);
        this.environments = environments;
        this.loginUseCase = loginUseCase;
        this.loginListener = loginListener;
        this.username = username;
        this.password = password;
    }

    /**
     * An error on the last environment is passed on as it is. Otherwise the next environment is
     * tried with the same deque, which is now one shorter.
     */
    public final void handleError(AuthError error) {
        if (environments.isEmpty()) {
            loginUseCase.reportError(loginListener, error);
        } else {
            loginUseCase.loginWithEnvironments(username, password, loginListener, environments);
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be an AuthError; any other type throws ClassCastException.
        handleError((AuthError) obj);
        return Unit.INSTANCE;
    }
}
