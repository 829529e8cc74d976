// Stand-in for Google Maps' UiSettings (play-services-maps; its map needs the Play services runtime).
package com.google.android.gms.maps;

/** The map's own controls; the stand-in draws none and keeps the settings. */
public final class UiSettings {
    boolean mapToolbarEnabled = true;
    boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
