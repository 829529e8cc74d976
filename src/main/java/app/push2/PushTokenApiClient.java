package app.push2;

import com.telmera.fsdapp.data.notifications.model.PushTokenRequest;
import com.telmera.fsdapp.data.notifications.model.UnregisterTokenRequestBody;

import app.logging.Logger;
import app.network2.FsdApiProvider;
import app.network2.HttpErrors;

import tokens.TokenService;

import gt.l_2;

import yo.j_2;
import yo.k0_2;
import yo.r_2;

public final class PushTokenApiClient implements TokenService {
    public final FsdApiProvider apiProvider;

    @Override
    public void register(String token) {
        try {
            // Kotlin default-argument constructor: only the token is passed, the second argument keeps its default
            PushTokenRequest request = new PushTokenRequest(token, null, 2, null);
            l_2<Void> response = apiProvider.getApi().registerToken(request).L();
            // Any response for which d() is false becomes the error HttpErrors builds from its
            // status b().
            if (!response.d()) {
                throw HttpErrors.fromStatusCode(response.b());
            }
        } catch (Throwable error) {
            // Every throwable, checked ones included, leaves unwrapped even though the method
            // declares none.
            throw sneakyThrow(error);
        }
    }

    @Override
    public void unregister(String token) {
        try {
            Logger.Companion logger = Logger.companion;
            logger.debug("PushTokenServiceApi", "Sending push token unregister request");
            l_2<Void> response = apiProvider.getApi().unregisterToken(new UnregisterTokenRequestBody(token)).L();

            // On success, nothing is logged beyond the first debug line.
            if (response.d()) {
                return;
            }

            logger.debug("PushTokenServiceApi", "Unregister push token request failed");

            k0_2 kotlinUnit = k0_2.a;
            // The failure's o() and x() are logged as "%d - %s" before throwing.
            String formatMessage = String.format("%d - %s", response.e().o(), response.e().x());
            r_2.e(formatMessage, "format(format, *args)");
            logger.info("PushTokenServiceApi", formatMessage);

            // The catch below rethrows this same exception unchanged.
            throw new Exception("Exception unregistering push token");
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public PushTokenApiClient(FsdApiProvider apiProvider) {
        r_2.f(apiProvider, "apiProvider");
        this.apiProvider = apiProvider;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() { }

        public /* synthetic */ Companion(j_2 $constructor_marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
