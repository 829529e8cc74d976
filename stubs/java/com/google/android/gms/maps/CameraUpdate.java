// Stand-in for Google Maps' CameraUpdate (play-services-maps; its map needs the Play services runtime): a camera move.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move, made by CameraUpdateFactory; the map works out where it ends. */
public final class CameraUpdate {
    interface Move {
        CameraPosition target(GoogleMap map);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
