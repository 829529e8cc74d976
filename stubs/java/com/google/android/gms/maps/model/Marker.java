// Stand-in for Google Maps' Marker (play-services-maps; its map needs the Play services runtime): a pin on the map.
package com.google.android.gms.maps.model;

/**
 * A marker GoogleMap.addMarker put on the map, with its options, alpha and tag. remove() takes it
 * off its map; the map draws nothing, it keeps the markers.
 */
public final class Marker {
    private static int nextId;

    private final String id;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private float alpha = 1.0f;
    private Object tag;
    private boolean removed;

    public Marker(MarkerOptions options) {
        synchronized (Marker.class) {
            this.id = "m" + nextId++;
        }
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        removed = true;
    }

    /** True once remove() ran or the map was cleared: the map no longer holds it. */
    public boolean isRemoved() {
        return removed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Marker && id.equals(((Marker) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
