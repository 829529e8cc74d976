// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps; its map needs the Play services runtime).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
