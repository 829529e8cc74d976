package app.timestamp;

import android.content.Context;

import app.platform.PreferencesCleaner;

/**
 * When the feature toggles are next due for a refresh (FeatureToggleRefresher), kept in the default
 * preferences like the technician check time; -1 until the first refresh, so that one is due.
 */
public final class FeatureToggleRefreshPreference implements TimestampStore {
    public static final String FEATURE_TOGGLE_REFRESH_PREF_TAG = "FEATURE_TOGGLE_REFRESH_PREF";
    public static final long PREF_DEFAULT = -1L;

    public final Context context;

    public FeatureToggleRefreshPreference(Context context) {
        this.context = context;
    }

    @Override
    public long getTimestamp() {
        return PreferencesCleaner.instance.getDefaultPreferences(context).getLong(FEATURE_TOGGLE_REFRESH_PREF_TAG, PREF_DEFAULT);
    }

    @Override
    public void setTimestamp(long timestamp) {
        PreferencesCleaner.instance.putPreference(PreferencesCleaner.instance.getDefaultPreferences(context),
                FEATURE_TOGGLE_REFRESH_PREF_TAG, timestamp);
    }
}
