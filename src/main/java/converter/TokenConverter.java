package converter;

import com.telmera.libs.login.data.token.AuthTokenResponse;

/**
 * Turns the sign-in response into the app's own token type.
 */
public interface TokenConverter<T> {

    T convert(AuthTokenResponse response);
}
