package app.counter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app-version status the update check last acted on (appupdate/AppUpdateHelper), kept in its
 * own preferences file: from 0 (none yet) to 4 (end of life), the highest status.
 */
public final class AppUpdateStatusDao implements Counter {
    private static final String PREFERENCES_NAME = "AppUpdateStatus";
    private static final String KEY_STATUS = "status";
    private static final int NONE = 0;
    private static final int END_OF_LIFE = 4;

    private final Context context;

    public AppUpdateStatusDao(Context context) {
        this.context = context;
    }

    @Override
    public int getValue() {
        return preferences().getInt(KEY_STATUS, NONE);
    }

    @Override
    public void setValue(int newValue) {
        preferences().edit().putInt(KEY_STATUS, newValue).apply();
    }

    @Override
    public int getMax() {
        return END_OF_LIFE;
    }

    @Override
    public int getMin() {
        return NONE;
    }

    @Override
    public void increment() {
        setValue(Math.min(getValue() + 1, getMax()));
    }

    @Override
    public void decrement() {
        setValue(Math.max(getValue() - 1, getMin()));
    }

    /** To the highest status. */
    @Override
    public void reset() {
        setValue(getMax());
    }

    /** To no status. */
    @Override
    public void clear() {
        setValue(getMin());
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
