// Stand-in for Google Maps' GoogleMap (play-services-maps; its map needs the Play services runtime, which Robolectric lacks).
package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map a MapView or SupportMapFragment hands to its OnMapReadyCallback. It draws nothing: it
 * keeps the markers added, the camera, the padding, the style and the listeners, works out what
 * the camera shows with the Web Mercator projection of the real map, and turns a tap on its view
 * into a marker click (a marker whose pin is under the finger) or a map click.
 */
public final class GoogleMap {
    private static final float MIN_ZOOM = 2.0f;
    private static final float MAX_ZOOM = 21.0f;
    /** Size of a marker without an image, in dp, as the default pin. */
    private static final int DEFAULT_MARKER_WIDTH_DP = 27;
    private static final int DEFAULT_MARKER_HEIGHT_DP = 43;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private View view;
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), MIN_ZOOM, 0.0f, 0.0f);
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private MapStyleOptions style;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private CancelableCallback pendingCallback;
    private Runnable pendingFinish;

    GoogleMap(View view) {
        this.view = view;
    }

    void setView(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        markers.removeIf(Marker::isRemoved);
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * The camera goes to the update's position at once; the callback hears onFinish when the
     * animation time is over, or onCancel if another camera move comes first.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        cancelAnimation();
        camera = clamp(update.move.target(this));
        if (callback != null) {
            pendingCallback = callback;
            pendingFinish = () -> {
                pendingCallback = null;
                pendingFinish = null;
                callback.onFinish();
            };
            handler.postDelayed(pendingFinish, Math.max(durationMs, 0));
        }
    }

    private void cancelAnimation() {
        CancelableCallback callback = pendingCallback;
        if (callback != null) {
            handler.removeCallbacks(pendingFinish);
            pendingCallback = null;
            pendingFinish = null;
            callback.onCancel();
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(geometry());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** True: the style parsed (the stand-in takes any style). */
    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        return true;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /**
     * A tap at (x, y) pixels of the map's view: the top-most marker whose pin covers the point
     * gets the marker click (if the listener does not consume it the camera centres on the
     * marker, as the real map does), else the map click gets the point's lat/lng.
     */
    void tap(float x, float y) {
        Geometry geometry = geometry();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.isRemoved() || !geometry.hits(marker, x, y)) {
                continue;
            }
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom), 300, null);
            }
            return;
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(geometry.fromScreen(x, y));
        }
    }

    /** The camera that shows the bounds inside the map's padding and the extra padding. */
    CameraPosition cameraFor(LatLngBounds bounds, int padding) {
        Geometry geometry = geometry();
        double west = Geometry.worldX(bounds.southwest.longitude);
        double spanX = Geometry.worldX(bounds.northeast.longitude) - west;
        if (spanX < 0) {
            spanX += 1.0;
        }
        double north = Geometry.worldY(bounds.northeast.latitude);
        double south = Geometry.worldY(bounds.southwest.latitude);
        double width = Math.max(1, geometry.width - paddingLeft - paddingRight - 2 * padding);
        double height = Math.max(1, geometry.height - paddingTop - paddingBottom - 2 * padding);
        double worldPx = 256.0 * geometry.density;
        float zoom = MAX_ZOOM;
        if (spanX > 0 || south - north > 0) {
            double zoomX = spanX > 0 ? log2(width / (worldPx * spanX)) : MAX_ZOOM;
            double zoomY = south - north > 0 ? log2(height / (worldPx * (south - north))) : MAX_ZOOM;
            zoom = (float) Math.min(zoomX, zoomY);
        }
        double centreX = west + spanX / 2.0;
        LatLng target = new LatLng(Geometry.latitude((north + south) / 2.0), Geometry.longitude(centreX - Math.floor(centreX)));
        return new CameraPosition(target, zoom, 0.0f, 0.0f);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }

    private static CameraPosition clamp(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        return zoom == position.zoom ? position : new CameraPosition(position.target, zoom, position.tilt, position.bearing);
    }

    private Geometry geometry() {
        DisplayMetrics metrics = view != null ? view.getResources().getDisplayMetrics() : null;
        float density = metrics != null ? metrics.density : 1.0f;
        int width = view != null ? view.getWidth() : 0;
        int height = view != null ? view.getHeight() : 0;
        // A view not laid out yet counts as the size of the screen.
        if (width <= 0 || height <= 0) {
            width = metrics != null ? metrics.widthPixels : 320;
            height = metrics != null ? metrics.heightPixels : 480;
        }
        return new Geometry(camera, width, height, density, paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /** The projection of one camera onto a view of one size. */
    static final class Geometry {
        final int width;
        final int height;
        final float density;
        private final double centreX;
        private final double centreY;
        private final double targetX;
        private final double targetY;
        private final double scale;

        Geometry(CameraPosition camera, int width, int height, float density, int left, int top, int right, int bottom) {
            this.width = width;
            this.height = height;
            this.density = density;
            this.centreX = left + (width - left - right) / 2.0;
            this.centreY = top + (height - top - bottom) / 2.0;
            this.targetX = worldX(camera.target.longitude);
            this.targetY = worldY(camera.target.latitude);
            this.scale = 256.0 * density * Math.pow(2.0, camera.zoom);
        }

        static double worldX(double longitude) {
            return (longitude + 180.0) / 360.0;
        }

        static double worldY(double latitude) {
            double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
            return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        }

        static double longitude(double worldX) {
            return worldX * 360.0 - 180.0;
        }

        static double latitude(double worldY) {
            return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - worldY) * 2 * Math.PI)) - Math.PI / 2);
        }

        Point toScreen(LatLng location) {
            double dx = worldX(location.longitude) - targetX;
            dx -= Math.floor(dx + 0.5);
            double dy = worldY(location.latitude) - targetY;
            return new Point((int) Math.round(centreX + dx * scale), (int) Math.round(centreY + dy * scale));
        }

        LatLng fromScreen(double x, double y) {
            double worldX = targetX + (x - centreX) / scale;
            double worldY = Math.max(0.0, Math.min(1.0, targetY + (y - centreY) / scale));
            return new LatLng(latitude(worldY), longitude(worldX - Math.floor(worldX)));
        }

        /** Whether a pin of the default size, standing on the marker's position, covers (x, y). */
        boolean hits(Marker marker, float x, float y) {
            Point point = toScreen(marker.getPosition());
            float w = DEFAULT_MARKER_WIDTH_DP * density;
            float h = DEFAULT_MARKER_HEIGHT_DP * density;
            return point.x - w / 2 <= x && x <= point.x + w / 2 && point.y - h <= y && y <= point.y;
        }
    }
}
