/*
 * Declares the Retrofit POST to auth/token that sends the given Authorization header and expects a
 * token response.
 */
package auth;

import com.telmera.libs.login.data.token.AuthTokenResponse;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.Call;

public interface AuthApi {

    @POST("auth/token")
    Call<AuthTokenResponse> requestToken(@Header("Authorization") String authHeader);
}
