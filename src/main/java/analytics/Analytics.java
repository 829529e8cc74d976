package analytics;

import java.util.Map;

import app.analytics3.AnalyticsUser;
import app.analytics3.EventType;

/**
 * The app's analytics: an event is a type (click or result), a name and string extras that may be
 * null, as AnalyticsEvent holds them. Callers name the call logEvent, trackEvent, track or
 * postValue; all of them are logEvent.
 */
public interface Analytics {

    void logEvent(EventType type, String name, Map<String, String> additionalInfo);

    default void logEvent(EventType type, String name) {
        logEvent(type, name, null);
    }

    default void trackEvent(EventType type, String name, Map<String, String> additionalInfo) {
        logEvent(type, name, additionalInfo);
    }

    default void trackEvent(EventType type, String name) {
        logEvent(type, name, null);
    }

    default void track(EventType type, String name, Map<String, String> additionalInfo) {
        logEvent(type, name, additionalInfo);
    }

    default void track(EventType type, String name) {
        logEvent(type, name, null);
    }

    default void postValue(EventType type, String name) {
        logEvent(type, name, null);
    }

    /**
     * What the app tells analytics about itself, shared by every Analytics: the signed-in user
     * (null after logout) and the location-permission texts.
     */
    Companion Companion = new Companion();
    Companion INSTANCE = Companion;

    final class Companion {
        public volatile AnalyticsUser user;
        public volatile String locationPermissionTitle;
        public volatile String locationPermissionMessage;

        public final void setUser(AnalyticsUser user) {
            this.user = user;
        }

        public final void setLocationPermissionMessages(String title, String message) {
            this.locationPermissionTitle = title;
            this.locationPermissionMessage = message;
        }

        /** The app's startup tracker, which FSDApp hands over once the container has started. */
        public volatile yl.StartupTracker startupTracker;

        public final void setStartupTracker(yl.StartupTracker startupTracker) {
            this.startupTracker = startupTracker;
        }
    }

    /**
     * The default-argument bridges Java callers use: bit 4 of the mask leaves the extras at their
     * default, null.
     */
    class DefaultImpls {
        public static void logEvent(Analytics analytics, EventType type, String name, Map<String, String> additionalInfo, int mask, Object marker) {
            analytics.logEvent(type, name, (mask & 4) != 0 ? null : additionalInfo);
        }

        public static void logEvent$default(Analytics analytics, EventType type, String name, Map<String, String> additionalInfo, int mask, Object marker) {
            logEvent(analytics, type, name, additionalInfo, mask, marker);
        }

        public static void trackEvent(Analytics analytics, EventType type, String name, Map<String, String> additionalInfo, int mask, Object marker) {
            logEvent(analytics, type, name, additionalInfo, mask, marker);
        }

        public static void trackEvent$default(Analytics analytics, EventType type, String name, Map<String, String> additionalInfo, int mask, Object marker) {
            logEvent(analytics, type, name, additionalInfo, mask, marker);
        }

        public static void track$default(Analytics analytics, EventType type, String name, Map<String, String> additionalInfo, int mask, Object marker) {
            logEvent(analytics, type, name, additionalInfo, mask, marker);
        }
    }

    /**
     * The same bridges under the other name callers use.
     */
    final class AnalyticsDefaults extends DefaultImpls {
    }
}
