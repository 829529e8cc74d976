package app.interaction;

import android.content.Context;

import app.platform.PreferencesCleaner;
import app.playback.control.ReadyStateHandler;

/**
 * Whether the user has used vehicle assignment (opened the vehicle list, ResetObdaBexUseCase),
 * kept in the default preferences; after that the vehicle tooltip no longer shows.
 */
public final class ObdaBexInteractionPrefs implements ReadyStateHandler {

    private static final String KEY_INTERACTED = "vehicle_assignment_interacted";

    private final Context context;

    public ObdaBexInteractionPrefs(Context context) {
        this.context = context;
    }

    @Override
    public void prepare() {
        PreferencesCleaner.instance.putPreference(PreferencesCleaner.instance.getDefaultPreferences(context), KEY_INTERACTED, true);
    }

    @Override
    public boolean isReady() {
        return PreferencesCleaner.instance.getDefaultPreferences(context).getBoolean(KEY_INTERACTED, false);
    }
}
