// Stand-in for Google Maps' BitmapDescriptor (play-services-maps; its map needs the Play services runtime): a marker image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** An image for a marker, made by BitmapDescriptorFactory. */
public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
