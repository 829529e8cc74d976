package app.featuretoggle.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;

/**
 * Feature values set by hand on the feature overrides screen (debug), kept by API key in their own
 * preferences file. An override wins over the server's toggle and the default.
 */
public final class FeatureOverrideStore {
    private static final String PREFERENCES_NAME = "FeatureOverrides";

    private final Context context;

    public FeatureOverrideStore(Context context) {
        this.context = context;
    }

    /** The overriding value, or null when the feature is not overridden. */
    public Boolean getOverride(Feature feature) {
        SharedPreferences preferences = preferences();
        return preferences.contains(feature.getApiKey()) ? preferences.getBoolean(feature.getApiKey(), false) : null;
    }

    public void setOverride(Feature feature, boolean enabled) {
        preferences().edit().putBoolean(feature.getApiKey(), enabled).apply();
    }

    public void removeOverride(Feature feature) {
        preferences().edit().remove(feature.getApiKey()).apply();
    }

    public void clear() {
        preferences().edit().clear().apply();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
