// Stand-in for Firebase Performance's entry class (no registry serves firebase-perf): the members the app calls, under the names it calls them by.
package ja;

import com.google.firebase.perf.metrics.Trace;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    /** The one instance. */
    public static c_2 c() {
        return INSTANCE;
    }

    /** A new trace under this name. */
    public Trace f(String name) {
        return new Trace(name);
    }
}
