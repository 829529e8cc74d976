package environment;

import android.content.Context;
import android.content.SharedPreferences;

import app.environments.KnownEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * The API server the app talks to: the debug menu's server choice, kept in the login library's
 * preferences file "baseNetworkPref" under "api_server" and read again on every request and
 * gateway connection. The value is AUTO_PROD (also when unset: the production environments, US
 * then EU), AUTO_STAGING (the staging environments), the display name of one KnownEnvironment,
 * or a server base URL (http://host:port/): every environment's URLs then resolve to that server,
 * the production environments are tried in turn, and the IoT gateway is the same origin (scheme,
 * host and port; the gateway client adds its path).
 */
public final class ServerSetting {
    public static final String PREFERENCES = "baseNetworkPref";
    public static final String KEY = "api_server";

    private static volatile Context context;

    private ServerSetting() {
    }

    /**
     * Called by the login library with any context before its first request.
     */
    public static void init(Context anyContext) {
        Context application = anyContext.getApplicationContext();
        context = application != null ? application : anyContext;
    }

    private static SharedPreferences preferences() {
        Context current = context;
        return current == null ? null : current.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or null when nothing is stored.
     */
    public static String get() {
        SharedPreferences preferences = preferences();
        return preferences == null ? null : preferences.getString(KEY, null);
    }

    public static void set(String value) {
        preferences().edit().putString(KEY, value).commit();
    }

    public static ServerMode getMode() {
        String value = get();
        if (value == null || value.equals(ServerMode.AUTO_PROD.name()) || isUrl(value)) {
            return ServerMode.AUTO_PROD;
        }
        if (value.equals(ServerMode.AUTO_STAGING.name())) {
            return ServerMode.AUTO_STAGING;
        }
        return KnownEnvironment.fromName(value) != null ? ServerMode.SPECIFIC : ServerMode.AUTO_PROD;
    }

    /**
     * The environments a login tries, in order.
     */
    public static List<EnvironmentDefinition> getEnvironments() {
        List<EnvironmentDefinition> environments = new ArrayList<>();
        switch (getMode()) {
            case AUTO_STAGING:
                environments.add(KnownEnvironment.StagingUS);
                environments.add(KnownEnvironment.StagingEU);
                break;
            case SPECIFIC:
                environments.add(KnownEnvironment.fromName(get()));
                break;
            default:
                environments.add(KnownEnvironment.ProdUS);
                environments.add(KnownEnvironment.ProdEU);
                break;
        }
        return environments;
    }

    /**
     * The server base URL the setting names, ending in '/', or null.
     */
    public static String getServerUrl() {
        String value = get();
        if (!isUrl(value)) {
            return null;
        }
        return value.endsWith("/") ? value : value + "/";
    }

    /**
     * The IoT gateway URL that goes with the server URL (its origin), or null.
     */
    public static String getGatewayUrl() {
        String serverUrl = getServerUrl();
        HttpUrl url = serverUrl == null ? null : HttpUrl.parse(serverUrl);
        if (url == null) {
            return null;
        }
        return url.scheme() + "://" + url.host() + ":" + url.port();
    }

    private static boolean isUrl(String value) {
        return value != null && (value.startsWith("http://") || value.startsWith("https://"));
    }
}
