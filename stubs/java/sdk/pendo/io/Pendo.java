// Stand-in for the Pendo SDK's entry class (no registry serves the SDK): the members PendoUtils calls; it only remembers what it was given.
package sdk.pendo.io;

import android.app.Application;

import java.util.Map;

public final class Pendo {
    /** The app key of the last setup, null before it. */
    static volatile String appKey;
    /** The visitor and account of the running session, null when none runs. */
    static volatile String visitorId;
    static volatile String accountId;
    static volatile Map<String, Object> visitorData;
    static volatile Map<String, Object> accountData;

    private Pendo() {
    }

    public static void setup(Application application, String appKey, Object options, Object callback) {
        Pendo.appKey = appKey;
    }

    public static void startSession(String visitorId, String accountId, Map<String, Object> visitorData, Map<String, Object> accountData) {
        Pendo.visitorId = visitorId;
        Pendo.accountId = accountId;
        Pendo.visitorData = visitorData;
        Pendo.accountData = accountData;
    }

    public static void endSession() {
        visitorId = null;
        accountId = null;
        visitorData = null;
        accountData = null;
    }
}
