package app.interaction;

import android.content.Context;

import app.platform.PreferencesCleaner;
import app.playback.control.RetryCounter;

/**
 * How often the user came back to the app, kept in the default preferences: each reset (the app
 * resumed, ResetAppUserUseCase) counts one more. The vehicle tooltip waits for five.
 */
public final class AppUserInteractionPrefs implements RetryCounter {

    private static final String KEY_COUNT = "app_user_interaction_count";

    private final Context context;

    public AppUserInteractionPrefs(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return PreferencesCleaner.instance.getDefaultPreferences(context).getInt(KEY_COUNT, 0);
    }

    @Override
    public void reset() {
        PreferencesCleaner.instance.putPreference(PreferencesCleaner.instance.getDefaultPreferences(context), KEY_COUNT, getCount() + 1);
    }
}
