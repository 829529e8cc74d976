/*
 * Adds an Authorization header built from the stored token to each request that InterceptorFilter
 * does not skip. intercept gets the value from buildAuthorizationHeader, which reads the
 * repository on every call and throws MissingTokenException, an IOException, when no token is
 * stored.
 */
package net.quameren;

import java.io.IOException;

import app.token.AuthToken;
import data.AuthRepository;
import filters.InterceptorFilter;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {

    public final AuthRepository<?> repository;

    /**
     * Joins the token type and access token with one space, so type Bearer with token abc gives
     * Bearer abc.
     */
    public final String buildAuthorizationHeader() throws IOException {
        AuthToken sessionInfo = repository.getToken();
        if (sessionInfo != null) {
            return sessionInfo.getType() + " " + sessionInfo.getAccessToken();
        } else {
            throw new MissingTokenException();
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The header is built only for requests the filter does not skip, so those alone fail
        // while no token is stored.
        Request request = chain.request();
        if (InterceptorFilter.INSTANCE.shouldSkip(request)) {
            return chain.proceed(request);
        } else {
            String authHeader = this.buildAuthorizationHeader();
            // header replaces any Authorization value already on the request rather than adding a
            // second one.
            Request authenticatedRequest = request.newBuilder().header("Authorization", authHeader).url(request.url()).build();
            return chain.proceed(authenticatedRequest);
        }
    }

    public AuthInterceptor(AuthRepository<?> repository) {
        super();
        this.repository = repository;
    }
}
