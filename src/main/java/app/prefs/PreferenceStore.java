package app.prefs;

import android.content.SharedPreferences;

/**
 * The login library's settings in its preferences file: the environment the last login used.
 */
public final class PreferenceStore {
    private static final String KEY_ENVIRONMENT = "environment";

    public final SharedPreferences sharedPreferences;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * The stored environment's enum name, or null.
     */
    public String getEnvironment() {
        return sharedPreferences.getString(KEY_ENVIRONMENT, null);
    }

    public void setEnvironment(String environment) {
        sharedPreferences.edit().putString(KEY_ENVIRONMENT, environment).apply();
    }
}
