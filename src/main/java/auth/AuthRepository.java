/*
 * Runs the credential-based token flow. login encodes the username and password into an
 * Authorization header through the encoder, stores that header, then requests a token
 * asynchronously. AuthCallback handles the reply and reaches the same header storage through this
 * repository to clear it on failure. getCachedToken later reuses the stored header for a blocking
 * request.
 */
package auth;

import com.telmera.libs.login.data.token.AuthTokenResponse;

import app.debug.AuthHeaderBuilder;
import header.storage.HeaderStorage;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Response;

public final class AuthRepository {
    public final AuthHeaderBuilder encoder;
    public final AuthApi authenticationApi;
    public final HeaderStorage authenticationHeaderRepository;

    public AuthRepository(
        AuthHeaderBuilder encoder,
        AuthApi authenticationApi,
        HeaderStorage authenticationHeaderRepository
    ) {
        this.encoder = encoder;
        this.authenticationApi = authenticationApi;
        this.authenticationHeaderRepository = authenticationHeaderRepository;
    }

    public final void login(
        String username,
        String password,
        Function1<? super AuthTokenResponse, Unit> onSuccess,
        Function1<? super AuthError, Unit> onError
    ) {
        String header = encodeCredentials(username, password);
        // The header is stored before the request is made. The callback can then clear it if the
        // request fails, and getCachedToken can reuse it once the request succeeds.
        authenticationHeaderRepository.setHeader(header);
        requestToken(header, onSuccess, onError);
    }

    // Synchronously requests a token with the stored header, if there is one.
    public final AuthTokenResponse getCachedToken() {
        String headerValue = authenticationHeaderRepository.get();
        // An empty stored value means there is no usable header, for example after a failed login
        // cleared it. In that case no request is made and null is returned.
        if (headerValue.length() > 0) {
            // Runs on the calling thread, so the caller waits for the network round trip.
            // A network failure is passed on to the caller, unchecked.
            Response<AuthTokenResponse> response;
            try {
                response = fetchToken(headerValue).execute();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // A non-success status also yields null, just like having no header. Callers cannot
            // tell the two apart.
            if (response.isSuccessful()) {
                return response.body();
            }
        }
        return null;
    }

    public final String encodeCredentials(String email, String password) {
        return encoder.buildAuthHeader(email, password);
    }

    public final Call<AuthTokenResponse> fetchToken(String header) {
        return authenticationApi.requestToken(header);
    }

    public final void requestToken(
        String header,
        Function1<? super AuthTokenResponse, Unit> onSuccess,
        Function1<? super AuthError, Unit> onError
    ) {
        // A new Call is created for each request, because a Retrofit Call can be executed only
        // once.
        Call<AuthTokenResponse> call = fetchToken(header);

        // enqueue returns immediately, and the outcome arrives later through AuthCallback.
        call.enqueue(
            new AuthCallback(onError, onSuccess, this)
        );
    }
}
