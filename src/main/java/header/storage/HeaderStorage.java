package header.storage;

import android.content.SharedPreferences;

/**
 * Keeps the sign-in header of the last login, so that the session can be renewed without asking
 * the user again.
 */
public final class HeaderStorage {
    private static final String KEY_HEADER = "AuthHeader";

    public final SharedPreferences sharedPreferences;

    public HeaderStorage(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void setHeader(String header) {
        sharedPreferences.edit().putString(KEY_HEADER, header).apply();
    }

    /**
     * The stored header, or an empty string.
     */
    public String get() {
        String header = sharedPreferences.getString(KEY_HEADER, "");
        return header == null ? "" : header;
    }

    public void clear() {
        sharedPreferences.edit().remove(KEY_HEADER).apply();
    }
}
