/*
 * Forwards each OkHttp logging-interceptor line to the app's Logger singleton.
 */
package app.network2;

import app.logging.Logger;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Logger.INSTANCE.log(message);
    }
}
