package services;

import app.auth.FsdAuthToken;
import app.debug.LoginModule;

import auth.AuthException;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Renews the session when the API refuses the token (401): signs in again with the stored
 * credentials (LoginUseCase.refreshSession) and repeats the request with the new token. When that
 * fails too, the request fails with AuthException, which logs the user out.
 */
public final class ServiceConfig implements Interceptor {
    public final LoginModule loginModule;

    public ServiceConfig(LoginModule loginModule) {
        this.loginModule = loginModule;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Only requests that carried the session token are renewed.
        if (response.code() != 401 || request.header("Authorization") == null) {
            return response;
        }
        response.close();
        FsdAuthToken token;
        try {
            token = loginModule.createPresenter().refreshSession();
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
        if (token == null) {
            throw new AuthException();
        }
        return chain.proceed(request.newBuilder()
                .header("Authorization", token.getType() + " " + token.getAccessToken())
                .build());
    }
}
