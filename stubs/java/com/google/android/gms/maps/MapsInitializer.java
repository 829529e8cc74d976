// Stand-in for Google Maps' MapsInitializer (play-services-maps; its map needs the Play services runtime).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Nothing to set up here; returns 0, ConnectionResult.SUCCESS. */
    public static synchronized int initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        return 0;
    }
}
