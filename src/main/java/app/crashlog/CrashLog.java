package app.crashlog;

import app.logging.Logger;

/**
 * The log of the crash reports (app.reports): debug lines go to the app's Logger.
 */
public final class CrashLog {
    private static final CrashLog LOGGER = new CrashLog();

    public static CrashLog getLogger() {
        return LOGGER;
    }

    public void debug(String message) {
        Logger.Companion.debug("CrashLog", message);
    }

    private CrashLog() {
    }
}
