package network;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * ApiService over the app's private preferences file "onboarding".
 */
public final class RetrofitApiService implements ApiService {
    public static final String PREFERENCES = "onboarding";
    public static final String KEY_SHOWN = "onboarding_shown";

    public final SharedPreferences preferences;

    public RetrofitApiService(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isOnboardingShown() {
        return preferences.getBoolean(KEY_SHOWN, false);
    }

    @Override
    public void setOnboardingShown(boolean shown) {
        preferences.edit().putBoolean(KEY_SHOWN, shown).apply();
    }
}
