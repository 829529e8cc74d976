/*
 * Receives the outcome of the asynchronous token request and calls exactly one of the two
 * callbacks. On each failure path it first clears the stored authentication header, so a rejected
 * credential is not kept. Success needs an HTTP success code and a body whose token is non-empty.
 */
package auth;

import com.telmera.libs.login.data.token.AuthTokenResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AuthCallback implements Callback<AuthTokenResponse> {
    public final Function1<? super AuthError, Unit> onError;
    public final Function1<? super AuthTokenResponse, Unit> onSuccess;
    public final AuthRepository authRepository;

    public AuthCallback(
        Function1<? super AuthError, Unit> onError,
        Function1<? super AuthTokenResponse, Unit> onSuccess,
        AuthRepository authRepository
    ) {
        this.onError = onError;
        this.onSuccess = onSuccess;
        this.authRepository = authRepository;
    }

    @Override
    public void onResponse(
        Call<AuthTokenResponse> call,
        Response<AuthTokenResponse> response
    ) {
        handleResponse(response);
    }

    @Override
    public void onFailure(
        Call<AuthTokenResponse> call,
        Throwable exception
    ) {
        // The header is cleared before onError runs, so the error handler already sees the cleared
        // state.
        clearHeader();
        onError.invoke(AuthErrorMapper.toAuthError(exception));
    }

    public final void handleResponse(Response<AuthTokenResponse> response) {
        if (response.isSuccessful()) {
            handleToken(response.body());
        } else {
            // Any non-2xx status, including 401 and 500, ends up as UNSUCCESSFUL_RESPONSE.
            clearHeader();
            onError.invoke(AuthError.UNSUCCESSFUL_RESPONSE);
        }
    }

    public final void handleToken(AuthTokenResponse authTokenResponse) {
        // A null body or an empty token string counts as failure and is reported as EMPTY_TOKEN.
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
