// Stand-in for the analytics backend (not to be had here): every event goes to the app's log through app.logging.Logger.
package analytics;

import app.analytics3.EventType;
import app.logging.Logger;

import java.util.Map;

public final class LogAnalytics implements Analytics {
    public static final String TAG = "Analytics";

    @Override
    public void logEvent(EventType type, String name, Map<String, String> additionalInfo) {
        Logger.Companion.info(TAG, type + " " + name + (additionalInfo == null ? "" : " " + additionalInfo));
    }
}
