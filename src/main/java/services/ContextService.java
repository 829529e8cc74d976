package services;

import android.content.Context;

import app.common.ConnectivityChecker;

import errors.ServiceUnavailableException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails a request at once with ServiceUnavailableException when the device has no network
 * connection, so callers can tell "offline" from a server error.
 */
public final class ContextService implements Interceptor {
    public final Context context;

    public ContextService(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!new ConnectivityChecker(context).isConnected()) {
            throw new ServiceUnavailableException();
        }
        return chain.proceed(chain.request());
    }
}
