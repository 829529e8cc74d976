/*
 * Sends push-token register and unregister calls to the server through the API that FsdApiProvider
 * supplies. Each call runs synchronously on the calling thread via execute(). Both methods wrap
 * their whole body in a catch of Throwable and rethrow through sneakyThrow, so errors reach the
 * caller unchanged and undeclared. Both turn a response that is not successful into a thrown
 * error: register builds it from the status code, and unregister logs the code and message first.
 */
package app.push2;

import com.telmera.fsdapp.data.notifications.model.PushTokenRequest;
import com.telmera.fsdapp.data.notifications.model.UnregisterTokenRequestBody;

import app.logging.Logger;
import app.network2.FsdApiProvider;
import app.network2.HttpErrors;

import tokens.TokenService;

import retrofit2.Response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushTokenApiClient implements TokenService {
    public final FsdApiProvider apiProvider;

    @Override
    public void register(String token) {
        try {
            // Kotlin default-argument constructor: only the token is passed, the second argument keeps its default
            PushTokenRequest request = new PushTokenRequest(token, null, 2, null);
            // execute() blocks until the response arrives, so this must not be called on a thread
            // that cannot wait.
            Response<Void> response = apiProvider.getApi().registerPushToken(request).execute();
            // Any response for which isSuccessful() is false becomes the error HttpErrors builds
            // from its status code().
            if (!response.isSuccessful()) {
                throw HttpErrors.fromStatusCode(response.code());
            }
        } catch (Throwable error) {
            // Also catches the error thrown just above. That error and any network exception are
            // passed on unchanged.
            throw sneakyThrow(error);
        }
    }

    @Override
    public void unregister(String token) {
        try {
            Logger.Companion logger = Logger.companion;
            logger.debug("PushTokenServiceApi", "Sending push token unregister request");
            Response<Void> response = apiProvider.getApi().unregisterPushToken(new UnregisterTokenRequestBody(token)).execute();

            if (response.isSuccessful()) {
                // Success returns with no result; only the failure path below logs and throws.
                return;
            }

            logger.debug("PushTokenServiceApi", "Unregister push token request failed");

            StringCompanionObject kotlinUnit = StringCompanionObject.INSTANCE;
            // The failure's raw().code() and raw().message() are logged as "%d - %s" before
            // throwing.
            String formatMessage = String.format("%d - %s", response.raw().code(), response.raw().message());
            Intrinsics.checkNotNullExpressionValue(formatMessage, "format(format, *args)");
            logger.info("PushTokenServiceApi", formatMessage);

            // The status code is only logged, so callers get one generic Exception for every
            // failure.
            throw new Exception("Exception unregistering push token");
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public PushTokenApiClient(FsdApiProvider apiProvider) {
        // Throws at construction when apiProvider is null, instead of failing later on the first
        // call.
        Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
        this.apiProvider = apiProvider;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() { }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
