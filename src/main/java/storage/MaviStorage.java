package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.telmera.mavi.network.MaviResponse;

/**
 * What the version check keeps between app starts, in its own preferences file: the installed app
 * version and the last answer of the service for it. A new app version drops the old answer.
 */
public final class MaviStorage {
    private static final String PREFERENCES_NAME = "MaviStorage";
    private static final String KEY_APP_VERSION = "appVersion";
    private static final String KEY_RESPONSE = "response";

    private MaviStorage() {
    }

    public static void saveAppVersion(Context context, String appVersion) {
        SharedPreferences preferences = preferences(context);
        String saved = preferences.getString(KEY_APP_VERSION, null);
        if (appVersion != null && !appVersion.equals(saved)) {
            preferences.edit().putString(KEY_APP_VERSION, appVersion).remove(KEY_RESPONSE).apply();
        }
    }

    /** With no app version there is nothing to ask the service about. */
    public static boolean shouldSkipRequest(Context context) {
        String appVersion = preferences(context).getString(KEY_APP_VERSION, null);
        return appVersion == null || appVersion.isEmpty();
    }

    public static void onRequestSkipped(Context context) {
        Log.d("MaviStorage", "Version check skipped: no app version");
    }

    public static void saveResponse(MaviResponse response, Context context) {
        preferences(context).edit().putString(KEY_RESPONSE, new Gson().toJson(response)).apply();
    }

    /** The last saved answer for the installed version, or null. */
    public static MaviResponse getResponse(Context context) {
        String json = preferences(context).getString(KEY_RESPONSE, null);
        return json == null ? null : new Gson().fromJson(json, MaviResponse.class);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
