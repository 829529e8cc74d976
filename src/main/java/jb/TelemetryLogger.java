package jb;

import android.util.Log;

import app.logging.LogAdapter;
import app.logging.Logger;

/**
 * The app's LogAdapter, which FSDApp installs at start: every line goes to android.util.Log under
 * the caller's tag, at the level of the call. Lines without a tag use Logger.TAG.
 */
public final class TelemetryLogger implements LogAdapter {
    @Override
    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void logError(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    @Override
    public void logException(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    @Override
    public void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override
    public void log(String msg) {
        Log.i(Logger.TAG, msg);
    }
}
