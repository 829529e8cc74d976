package auth;

import com.telmera.libs.login.data.token.AuthTokenResponse;

import jt.i_2;
import jt.o_2;

public interface AuthApi {

    /**
     * The caller supplies the full Authorization header value for auth/token.
     */
    @o_2("auth/token")
    gt.b_2<AuthTokenResponse> requestToken(@i_2("Authorization") String authHeader);
}
