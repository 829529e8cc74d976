// Stand-in for the Apptentive SDK's entry object (no registry serves the SDK): the members the app calls, under the names it calls them by.
package u2;

import android.app.Application;

public final class a_2 {
    public static final a_2 a = new a_2();

    /** What the app registered with. */
    d_2 configuration;

    private a_2() {
    }

    /** Registers the app with its key and signature; the other arguments are the SDK's defaults. */
    public static void r(a_2 sdk, Application application, d_2 configuration, Object callback, int mask, Object marker) {
        sdk.configuration = configuration;
    }
}
