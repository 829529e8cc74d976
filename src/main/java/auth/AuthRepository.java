package auth;

import com.telmera.libs.login.data.token.AuthTokenResponse;

import app.debug.AuthHeaderBuilder;
import header.storage.HeaderStorage;

import lo.d0_2;

import xo.l_2;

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

    /**
     * The header is stored before the request so getCachedToken can reuse it; the callback clears
     * it again if this login fails.
     */
    public final void login(
        String username,
        String password,
        l_2<? super AuthTokenResponse, d0_2> onSuccess,
        l_2<? super AuthError, d0_2> onError
    ) {
        String header = encodeCredentials(username, password);
        authenticationHeaderRepository.setHeader(header);
        requestToken(header, onSuccess, onError);
    }

    // Synchronously requests a token with the stored header, if there is one.
    public final AuthTokenResponse getCachedToken() {
        String headerValue = authenticationHeaderRepository.get();
        // With no stored header, no request is made and null is returned.
        if (headerValue.length() > 0) {
            // Runs on the calling thread, so the caller waits for the network round trip.
            gt.l_2<AuthTokenResponse> response = fetchToken(headerValue).L();
            // An unsuccessful response gives null and leaves the stored header in place.
            if (response.d()) {
                return response.a();
            }
        }
        return null;
    }

    public final String encodeCredentials(String email, String password) {
        return encoder.buildAuthHeader(email, password);
    }

    public final gt.b_2<AuthTokenResponse> fetchToken(String header) {
        return authenticationApi.requestToken(header);
    }

    public final void requestToken(
        String header,
        l_2<? super AuthTokenResponse, d0_2> onSuccess,
        l_2<? super AuthError, d0_2> onError
    ) {
        gt.b_2<AuthTokenResponse> call = fetchToken(header);

        call.n0(
            new AuthCallback(onError, onSuccess, this)
        );
    }
}
