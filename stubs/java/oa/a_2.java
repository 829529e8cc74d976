// Stand-in for Firebase Performance's AndroidLogger (no registry serves firebase-perf): the members app.perf.PerfUtils calls, under the names it calls them by.
package oa;

import app.logging.Logger;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    /** The one instance. */
    public static a_2 c() {
        return INSTANCE;
    }

    /** A debug line. */
    public void a(String message) {
        Logger.Companion.debug("FirebasePerformance", message);
    }
}
