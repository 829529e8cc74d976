// Stand-in for Google Maps' Projection (play-services-maps; its map needs the Play services runtime): screen points and lat/lng.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Between lat/lng and pixels of the map's view, for the camera at the time getProjection ran
 * (Web Mercator, 256 dp world width at zoom 0, the camera target at the centre of the area left
 * inside the map's padding).
 */
public final class Projection {
    private final GoogleMap.Geometry geometry;

    Projection(GoogleMap.Geometry geometry) {
        this.geometry = geometry;
    }

    public Point toScreenLocation(LatLng location) {
        return geometry.toScreen(location);
    }

    public LatLng fromScreenLocation(Point point) {
        return geometry.fromScreen(point.x, point.y);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = geometry.fromScreen(0, geometry.height);
        LatLng nearRight = geometry.fromScreen(geometry.width, geometry.height);
        LatLng farLeft = geometry.fromScreen(0, 0);
        LatLng farRight = geometry.fromScreen(geometry.width, 0);
        LatLngBounds bounds = new LatLngBounds(new LatLng(nearLeft.latitude, farLeft.longitude),
                new LatLng(farRight.latitude, nearRight.longitude));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
