/*
 * Forwards HTTP log lines to the app Logger. Any line starting with Authorization: is replaced by
 * a masked form, so the header value is not written to the log.
 */
package auth;

import app.logging.Logger;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggerAdapter implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Logger.INSTANCE.log(redactAuthorization(message));
    }

    private static String redactAuthorization(String message) {
        String prefix = "Authorization:";
        // The match ignores case, so "authorization:" is masked too. A null message passes through
        // unchanged.
        if (message != null && message.regionMatches(true, 0, prefix, 0, prefix.length())) {
            return prefix + " ██";
        }
        return message;
    }
}
