// Stand-in for Google Maps' LatLng (play-services-maps; its map needs the Play services runtime): a point in degrees.
package com.google.android.gms.maps.model;

/**
 * A latitude and a longitude in degrees. As with the real class, the latitude is clamped to
 * [-90, 90] and the longitude wrapped into [-180, 180).
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        this.longitude = -180.0 <= longitude && longitude < 180.0
                ? longitude : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LatLng)) return false;
        LatLng o = (LatLng) other;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(o.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(o.longitude);
    }

    @Override
    public int hashCode() {
        long lat = Double.doubleToLongBits(latitude);
        long lng = Double.doubleToLongBits(longitude);
        return 31 * (31 + (int) (lat ^ (lat >>> 32))) + (int) (lng ^ (lng >>> 32));
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
