package auth;

import com.telmera.libs.login.data.token.AuthTokenResponse;

import lo.d0_2;

import xo.l_2;

/**
 * Sends each outcome to exactly one of the two callbacks and clears the stored header on every
 * failure path.
 */
public final class AuthCallback implements gt.d_2<AuthTokenResponse> {
    public final l_2<? super AuthError, d0_2> onError;
    public final l_2<? super AuthTokenResponse, d0_2> onSuccess;
    public final AuthRepository authRepository;

    public AuthCallback(
        l_2<? super AuthError, d0_2> onError,
        l_2<? super AuthTokenResponse, d0_2> onSuccess,
        AuthRepository authRepository
    ) {
        this.onError = onError;
        this.onSuccess = onSuccess;
        this.authRepository = authRepository;
    }

    @Override
    public void onResponse(
        gt.b_2<AuthTokenResponse> call,
        gt.l_2<AuthTokenResponse> response
    ) {
        handleResponse(response);
    }

    @Override
    public void onFailure(
        gt.b_2<AuthTokenResponse> call,
        Throwable exception
    ) {
        // Cleared before reporting, so the error handler already sees no stored header.
        clearHeader();
        onError.invoke(AuthErrorMapper.toAuthError(exception));
    }

    public final void handleResponse(gt.l_2<AuthTokenResponse> response) {
        if (response.d()) {
            handleToken(response.a());
        } else {
            clearHeader();
            onError.invoke(AuthError.UNSUCCESSFUL_RESPONSE);
        }
    }

    public final void handleToken(AuthTokenResponse authTokenResponse) {
        // A null body or an empty token counts as failure, so onSuccess never receives a blank
        // token.
        if (authTokenResponse != null && authTokenResponse.getToken().length() > 0) {
            onSuccess.invoke(authTokenResponse);
        } else {
            clearHeader();
            onError.invoke(AuthError.EMPTY_TOKEN);
        }
    }

    public final void clearHeader() {
        authRepository.authenticationHeaderRepository.clear();
    }
}
