package app.interaction;

import android.content.Context;
import android.content.SharedPreferences;

import app.platform.PreferencesCleaner;
import app.playback.control.PlaybackController;

/**
 * The user's interactions with the job details screen, kept in the default preferences beside the
 * tooltip counters: how often a job was opened, and whether the FAB and the job status were used.
 */
public final class JobDetailsInteractionPrefs implements PlaybackController {

    private static final String KEY_VISIT_COUNT = "job_details_visit_count";
    private static final String KEY_FAB_USED = "job_details_fab_interacted";
    private static final String KEY_STATUS_USED = "job_details_job_status_interacted";

    private final Context context;

    public JobDetailsInteractionPrefs(Context context) {
        this.context = context;
    }

    private SharedPreferences preferences() {
        return PreferencesCleaner.instance.getDefaultPreferences(context);
    }

    @Override
    public void start() {
        PreferencesCleaner.instance.putPreference(preferences(), KEY_VISIT_COUNT, getPosition() + 1);
    }

    @Override
    public boolean isActive() {
        return preferences().getBoolean(KEY_STATUS_USED, false);
    }

    @Override
    public void stop() {
        PreferencesCleaner.instance.putPreference(preferences(), KEY_STATUS_USED, true);
    }

    @Override
    public void pause() {
        PreferencesCleaner.instance.putPreference(preferences(), KEY_FAB_USED, true);
    }

    @Override
    public boolean isPaused() {
        return preferences().getBoolean(KEY_FAB_USED, false);
    }

    @Override
    public int getPosition() {
        return preferences().getInt(KEY_VISIT_COUNT, 0);
    }
}
