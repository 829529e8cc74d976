package app.auth;

import com.telmera.libs.login.data.token.AuthTokenResponse;

import converter.TokenConverter;

/**
 * The sign-in service issues bearer tokens.
 */
public final class FsdTokenConverter implements TokenConverter<FsdAuthToken> {

    @Override
    public FsdAuthToken convert(AuthTokenResponse response) {
        return new FsdAuthToken("Bearer", response.getToken());
    }
}
