// Stand-in for the Apptentive SDK's Apptentive object (no registry serves the SDK): the activity-info callback and engage, under the names the app calls them by.
package u2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class a {
    private static b activityInfo;
    private static final List<String> engaged = new ArrayList<>();

    private a() {
    }

    /** registerApptentiveActivityInfoCallback: the activity interactions would show over. */
    public static void s(b info) {
        activityInfo = info;
    }

    /** unregisterApptentiveActivityInfoCallback. */
    public static void x() {
        activityInfo = null;
    }

    /** engage: the event is recorded; the SDK would run the interaction its server ties to it. */
    public static void h(String event) {
        synchronized (engaged) {
            engaged.add(event);
        }
    }

    /** The activity registered now, or null. */
    public static b getActivityInfo() {
        return activityInfo;
    }

    /** The events engaged so far, oldest first. */
    public static List<String> getEngagedEvents() {
        synchronized (engaged) {
            return Collections.unmodifiableList(new ArrayList<>(engaged));
        }
    }
}
