/*
 * Checks the entered credentials, then runs the login use case and turns its result into calls on
 * the view. login shows field errors through validateCredentials and calls performLogin only if
 * both fields pass. performLogin passes an anonymous LoginListener whose callbacks read the view
 * through getView when they run. The view is nullable and onDestroy clears it, so every view call
 * is null-checked and does nothing once the view is gone. checkDebugFeature works the same way and
 * shows the debug menu only when the helper reports true.
 */
package login2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.debug.FeatureDebugHelper;
import app.logging.Logger;

import auth.AuthError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Basic login presenter implementation
 */
public final class LoginPresenterImpl implements LoginPresenter {

    /**
     * Null before attachment or after onDestroy; every use below checks for null first.
     */
    @Nullable
    public LoginView view;

    @NonNull
    public final LoginUseCase<?> loginUseCase;

    @NonNull
    public final FeatureDebugHelper featureDebugHelper;

    public LoginPresenterImpl(
            @Nullable LoginView view,
            @NonNull LoginUseCase<?> loginUseCase,
            @NonNull FeatureDebugHelper featureDebugHelper
    ) {
        this.view = view;
        this.loginUseCase = loginUseCase;
        this.featureDebugHelper = featureDebugHelper;
    }

    /**
     * {@inheritDoc}
     *
     * @param username The username to log in
     * @param password The password to log in
     */
    @Override
    public void login(@NonNull String username, @NonNull String password) {
        boolean credentialsValid = validateCredentials(username, password);
        if (credentialsValid) {
            performLogin(username, password);
        }
    }

    /**
     * Both checks always run, so both field errors can show at once. For example, username "  "
     * and password "" call showUsernameError and showPasswordError and return false. isBlank is
     * true for empty and whitespace-only strings.
     */
    public boolean validateCredentials(String username, String password) {
        boolean error = false;
        if (StringsKt.isBlank(username)) {
            if (view != null) {
                view.showUsernameError();
            }
            error = true;
        }
        if (StringsKt.isBlank(password)) {
            if (view != null) {
                view.showPasswordError();
            }
            error = true;
        }
        return !error;
    }

    /**
     * Loading is shown before the use case is called, and onError hides it again.
     */
    public void performLogin(String username, String password) {
        if (view != null) {
            view.showLoading();
        }
        Logger.Companion.log("LoginPresenter", "Attempting login call");
        loginUseCase.login(username, password, new LoginListener() {
                    @Override
                    public void onError(@NonNull AuthError loginErrorType) {
                        Logger.Companion.log("LoginPresenter", "Login call failed");
                        LoginView view1 = getView();
                        if (view1 != null) {
                            view1.hideLoading();
                        }
                        // Only NO_CONNECTION gets its own message; every other AuthError falls
                        // through to the generic login error.
                        switch (loginErrorType) {
                            case NO_CONNECTION:
                                LoginView view2 = getView();
                                if (view2 != null) {
                                    view2.showNoConnectionError();
                                }
                                break;
                            default:
                                LoginView view3 = getView();
                                if (view3 != null) {
                                    view3.showLoginError();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onSuccess() {
                        Logger.Companion.log("LoginPresenter", "Login call successful");
                        LoginView view1 = getView();
                        if (view1 != null) {
                            view1.showLoginSuccess();
                        }
                    }
                }
        );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void dismissLoading() {
        LoginView viewLoading = view;
        if (viewLoading != null) {
            viewLoading.hideLoading();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkDebugFeature() {
        // The result arrives through the callback; a false value leaves the view untouched.
        featureDebugHelper.validate(new Function1<Boolean, Unit>() {

            @Override
            public Unit invoke(Boolean isTrue) {
                if (isTrue) {
                    LoginView nullableView = getView();
                    if (nullableView != null) {
                        nullableView.showDebugMenu();
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Callbacks read the field through this method when they run, so they see a view cleared by
     * onDestroy.
     */
    @Nullable
    public LoginView getView() {
        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        // Dropping the reference turns every later view call from a pending callback into a no-op.
        view = null;
    }
}
