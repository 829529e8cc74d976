/*
 * A map fragment that, once the map is ready, styles it, wires marker and map taps to a
 * UiCallback, and shows a set of numbered pins. The order is fixed: onViewCreated calls initMap,
 * and getMapAsync later calls onMapReady. Before that, googleMap and pinManager are null and most
 * methods do nothing. setPins fills the "all_pins" group and records pinBounds. fitCameraToPins
 * and focusOnPin animate the camera. showMapCard and showStaticMap set mapCardShown, which chooses
 * the padding that updateCameraPadding applies from the values updatePadding computed.
 * updateSelectedPins redraws markers after selection changes.
 */
package com.telmera.fsdapp.ui.map.fragment;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.model.MapPinUiModel;

import app.map.MapType;
import app.map.MarkerIconRenderer;
import app.map.PinManager;

import mb.PermissionUtils;

import app.ui.callbacks.UiCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MapFragment extends SupportMapFragment implements OnMapReadyCallback {
    public static final MapFragmentCompanion companion = new MapFragmentCompanion(null);
    /**
     * Stays 0 until updatePadding runs. onMapReady uses that 0 to tell whether padding was
     * computed before the map existed.
     */
    public int bottomPadding;
    public GoogleMap googleMap;
    /**
     * Chooses the branch in updateCameraPadding. Set only by showMapCard (true) and showStaticMap
     * (false).
     */
    public boolean mapCardShown;
    public UiCallback mapCallback;
    public int mapPadding;
    /**
     * Bounds of the last non-empty list given to setPins. Null until then.
     */
    public LatLngBounds pinBounds;
    /**
     * Built lazily by getPinManager around googleMap.
     */
    public PinManager pinManager;
    /**
     * Starts empty, so fitCameraToPins and deselectAllPins do nothing before the first non-empty
     * setPins.
     */
    public List<MapPinUiModel> pins = CollectionsKt.emptyList();
    public final Lazy permissionCheckerDelegate;
    public int topPadding;
    public Map<Integer, View> viewCache;

    public MapFragment() {
        ComponentCallbacks componentCallbacks = this;
        this.viewCache = new LinkedHashMap();
        // The fragment is passed as the ComponentCallbacks whose Koin scope supplies the checker,
        // with no qualifier and no parameters. Resolution waits until the first
        // getPermissionChecker call and happens at most once.
        this.permissionCheckerDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PermissionCheckerInitializer(componentCallbacks, null, null));
    }

    @Override
    public void onMapReady(GoogleMap googleMap2) {
        Intrinsics.checkNotNullParameter(googleMap2, "gMap");
        this.googleMap = googleMap2;
        // Dropping the old manager makes the next getPinManager wrap the map just delivered.
        this.pinManager = null;
        if (googleMap2 != null) {
            FragmentActivity activity = getActivity();
            // Throws if the fragment is no longer attached to an activity when the map arrives.
            Intrinsics.checkNotNull(activity);
            googleMap2.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.map_style));
        }
        PinManager pinManager2 = getPinManager();
        if (pinManager2 != null) {
            // Every other method looks the group up by this exact name. onMarkerClick fails its
            // null check if the group was never created.
            pinManager2.createGroup("all_pins");
        }
        setMarkerClickListener();
        setMapClickListener();
        // Applies padding that updatePadding computed before the map was ready. updatePadding's
        // own applyPadding call did nothing then, because googleMap was null.
        if (this.bottomPadding > 0) {
            applyPadding();
        }
        UiCallback uiCallback = this.mapCallback;
        if (uiCallback != null) {
            // Called last, after listeners and padding are in place.
            uiCallback.onRetry();
        }
    }

    /**
     * Returning true consumes the click, so the map's default marker behaviour does not run. The
     * group must exist; a marker not in it fires only onMapClicked.
     */
    public static final boolean onMarkerClick(MapFragment mapFragment, Marker marker) {
        PinManager.PinGroup group;
        Intrinsics.checkNotNullParameter(mapFragment, "this$0");
        UiCallback uiCallback = mapFragment.mapCallback;
        if (uiCallback != null) {
            uiCallback.onMapClicked();
        }
        PinManager pinManager2 = mapFragment.getPinManager();
        if (pinManager2 == null || (group = pinManager2.getGroup("all_pins")) == null) {
            group = null;
        }
        Intrinsics.checkNotNull(group);
        // Looks the model up by its Marker key. A marker outside the group gives null and sends no
        // message.
        MapPinUiModel mapPinUiModel = (MapPinUiModel) group.getPins().get(marker);
        if (mapPinUiModel != null) {
            UiCallback uiCallback2 = mapFragment.mapCallback;
            if (uiCallback2 != null) {
                uiCallback2.onMessage(mapPinUiModel.getId());
            }
        }
        return true;
    }

    public static final void onMapClick(MapFragment mapFragment, LatLng latLng) {
        Intrinsics.checkNotNullParameter(mapFragment, "this$0");
        UiCallback uiCallback = mapFragment.mapCallback;
        if (uiCallback != null) {
            uiCallback.onDismiss();
        }
    }

    /**
     * Returns null while the map is not ready, so every caller checks for null.
     */
    public final PinManager getPinManager() {
        if (this.pinManager == null) {
            GoogleMap googleMap2 = this.googleMap;
            this.pinManager = googleMap2 != null ? new PinManager(googleMap2) : null;
        }
        return this.pinManager;
    }

    public final MarkerOptions createMarkerOptions(MapPinUiModel mapPinUiModel) {
        // The title is "map_pin_" followed by the pin number, for example "map_pin_7".
        MarkerOptions title = new MarkerOptions().position(mapPinUiModel.getCoordinates()).title(createPinTag(mapPinUiModel.getNumber()));
        BitmapDescriptor createPinIcon = createPinIcon(mapPinUiModel);
        if (createPinIcon != null) {
            title.icon(createPinIcon);
        }
        return title;
    }

    public final BitmapDescriptor createPinIcon(MapPinUiModel mapPinUiModel) {
        BitmapDescriptor bitmapDescriptor;
        // The icon is drawn from the pin's number, status and selected flag, so changing any of
        // these needs a new icon.
        Bitmap createMarkerBitmap = MarkerIconRenderer.INSTANCE.createMarkerBitmap(getActivity(), new MarkerIconRenderer.MarkerIconOptions(mapPinUiModel.getNumber(), mapPinUiModel.getStatus(), mapPinUiModel.getSelected()));
        // With no bitmap this returns null, and createMarkerOptions then leaves the marker's
        // default icon.
        if (createMarkerBitmap != null) {
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(createMarkerBitmap);
        } else {
            bitmapDescriptor = null;
        }
        return bitmapDescriptor;
    }

    public final String createPinTag(int i) {
        return "map_pin_" + i;
    }

    /**
     * Unselected markers become half transparent. Markers added by setPins keep the default alpha
     * until updateSelectedPins runs.
     */
    public final float getSelectedAlpha(MapPinUiModel mapPinUiModel) {
        return mapPinUiModel.getSelected() ? 1.0f : 0.5f;
    }

    /**
     * Acts as a lower bound of 13. A camera at zoom 10 gives 13; one at 15.5 gives 15.5.
     */
    public final float getCurrentZoom() {
        GoogleMap googleMap2 = this.googleMap;
        if (googleMap2 != null && googleMap2.getCameraPosition().zoom > 13.0f) {
            return googleMap2.getCameraPosition().zoom;
        }
        return 13.0f;
    }

    /**
     * Uses the fixed padding from updatePadding, the same values as the static-map branch of
     * updateCameraPadding.
     */
    public final void applyPadding() {
        GoogleMap googleMap2 = this.googleMap;
        if (googleMap2 != null) {
            googleMap2.setPadding(this.mapPadding, this.topPadding, this.mapPadding, this.bottomPadding);
        }
    }

    /**
     * The map is delivered later through onMapReady.
     */
    public final void initMap() {
        getMapAsync(this);
    }

    public final void setMarkerClickListener() {
        GoogleMap googleMap2 = this.googleMap;
        if (googleMap2 != null) {
            googleMap2.setOnMarkerClickListener(marker -> onMarkerClick(this, marker));
        }
    }

    public final void setMapClickListener() {
        GoogleMap googleMap2 = this.googleMap;
        if (googleMap2 != null) {
            googleMap2.setOnMapClickListener(latLng -> onMapClick(this, latLng));
        }
    }

    /**
     * Existing markers are cleared even for an empty list. In that case pins and pinBounds keep
     * their old values and refreshMapFragment is not called.
     */
    public final void setPins(List<MapPinUiModel> list) {
        Intrinsics.checkNotNullParameter(list, "pins");
        PinManager pinManager2 = getPinManager();
        PinManager.PinGroup group = pinManager2 != null ? pinManager2.getGroup("all_pins") : null;
        if (group != null) {
            group.clear();
        }
        if (!list.isEmpty()) {
            this.pins = list;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Pins are added in reverse list order, so the first list item becomes the last marker
            // added. The bounds do not depend on this order.
            for (MapPinUiModel mapPinUiModel : CollectionsKt.reversed(list)) {
                builder.include(mapPinUiModel.getCoordinates());
                PinManager pinManager3 = getPinManager();
                PinManager.PinGroup group2 = pinManager3 != null ? pinManager3.getGroup("all_pins") : null;
                if (group2 != null) {
                    MarkerOptions createMarkerOptions = createMarkerOptions(mapPinUiModel);
                    Intrinsics.checkNotNullExpressionValue(createMarkerOptions, "getMarker(pin)");
                    group2.addPin(createMarkerOptions, mapPinUiModel);
                }
            }
            // LatLngBounds.Builder.build throws when no point was included. The non-empty check
            // above rules that out.
            this.pinBounds = builder.build();
            UiCallback uiCallback = this.mapCallback;
            if (uiCallback != null) {
                uiCallback.refreshMapFragment();
            }
        }
    }

    /**
     * A single pin gives point bounds, so the camera instead centres on it at zoom 13. Animations
     * take 300 ms and call onMapClicked only when they finish, not on cancel.
     */
    public final void fitCameraToPins() {
        // Needs at least one non-empty setPins. pinBounds and pins are set together there.
        if (this.pinBounds != null && (!this.pins.isEmpty())) {
            // No extra padding is given here. The map's own setPadding still keeps the pins clear
            // of the toolbar and cards.
            CameraUpdate newLatLngBounds = CameraUpdateFactory.newLatLngBounds(this.pinBounds, 0);
            if (this.pins.size() == 1) {
                newLatLngBounds = CameraUpdateFactory.newCameraPosition(new CameraPosition(this.pins.get(0).getCoordinates(), 13.0f, 0.0f, 0.0f));
            }
            GoogleMap googleMap2 = this.googleMap;
            if (googleMap2 != null) {
                googleMap2.animateCamera(newLatLngBounds, 300, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        UiCallback uiCallback = MapFragment.this.mapCallback;
                        if (uiCallback != null) {
                            uiCallback.onMapClicked();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        }
    }

    public final boolean isPinVisible(MapPinUiModel mapPinUiModel) {
        Intrinsics.checkNotNullParameter(mapPinUiModel, "pin");
        GoogleMap googleMap2 = this.googleMap;
        // Below zoom 13 this reports false, even if the pin is on screen.
        if (googleMap2 != null && googleMap2.getCameraPosition().zoom >= 13.0f) {
            return googleMap2.getProjection().getVisibleRegion().latLngBounds.contains(mapPinUiModel.getCoordinates());
        }
        return false;
    }

    /**
     * Keeps the current zoom when it is above 13 and otherwise zooms to 13, so focusing never
     * zooms out past that.
     */
    public final void focusOnPin(MapPinUiModel mapPinUiModel) {
        Intrinsics.checkNotNullParameter(mapPinUiModel, "pin");
        CameraUpdate newLatLngZoom = CameraUpdateFactory.newLatLngZoom(mapPinUiModel.getCoordinates(), getCurrentZoom());
        GoogleMap googleMap2 = this.googleMap;
        if (googleMap2 != null) {
            googleMap2.animateCamera(newLatLngZoom, 300, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    UiCallback uiCallback = MapFragment.this.mapCallback;
                    if (uiCallback != null) {
                        uiCallback.onMapClicked();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    public final boolean isMapCardShown() {
        return this.mapCardShown;
    }

    public final void setMapCallback(UiCallback uiCallback) {
        Intrinsics.checkNotNullParameter(uiCallback, "container");
        this.mapCallback = uiCallback;
    }

    @SuppressLint({"MissingPermission"})
    public final void showMapCard() {
        // The flag is set before updateCameraPadding, so that call takes the MAP_CARD branch.
        this.mapCardShown = true;
        updateCameraPadding(MapType.MAP_CARD, null);
        fitCameraToPins();
        // setMyLocationEnabled needs location permission, which is what the SuppressLint covers.
        // The location dot is shown, but its button stays off.
        if (getPermissionChecker().isGranted()) {
            GoogleMap googleMap2 = this.googleMap;
            if (googleMap2 != null) {
                googleMap2.setMyLocationEnabled(true);
            }
            GoogleMap googleMap3 = this.googleMap;
            UiSettings uiSettings = googleMap3 != null ? googleMap3.getUiSettings() : null;
            if (uiSettings != null) {
                uiSettings.setMyLocationButtonEnabled(false);
            }
        }
    }

    @SuppressLint({"MissingPermission"})
    public final void showStaticMap() {
        // Clearing the flag first makes updateCameraPadding use the fixed padding. Deselecting
        // before fitting means the fit shows unselected markers.
        this.mapCardShown = false;
        updateCameraPadding(MapType.STATIC_MAP, null);
        deselectAllPins();
        fitCameraToPins();
        if (getPermissionChecker().isGranted()) {
            GoogleMap googleMap2 = this.googleMap;
            if (googleMap2 != null) {
                googleMap2.setMyLocationEnabled(false);
            }
        }
    }

    /**
     * With mapPadding 16, a shown card with MAP_CARD gives (16, 32, 16, num or the card height). A
     * shown card with any other type gives (16, 32, 16, 32). With no card shown, it gives (16,
     * topPadding, 16, bottomPadding).
     */
    public final void updateCameraPadding(MapType mapType, Integer num) {
        Intrinsics.checkNotNullParameter(mapType, "status");
        if (this.mapCardShown && mapType == MapType.MAP_CARD) {
            GoogleMap googleMap2 = this.googleMap;
            if (googleMap2 != null) {
                int i = this.mapPadding;
                googleMap2.setPadding(i, i * 2, i, num != null ? num.intValue() : getResources().getDimensionPixelSize(R.dimen.map_card_height));
            }
        } else if (this.mapCardShown) {
            GoogleMap googleMap3 = this.googleMap;
            if (googleMap3 != null) {
                int i2 = this.mapPadding;
                googleMap3.setPadding(i2, i2 * 2, i2, i2 * 2);
            }
        } else {
            GoogleMap googleMap4 = this.googleMap;
            if (googleMap4 != null) {
                googleMap4.setPadding(this.mapPadding, this.topPadding, this.mapPadding, this.bottomPadding);
            }
        }
    }

    /**
     * With toolbar 56, mapPadding 16, list header 48, bottom extra 24 and i = 400: topPadding = 56
     * × 2 + 16 = 128, and bottomPadding = (400 − 48) + 24 = 376.
     */
    public final void updatePadding(int i) {
        this.mapPadding = getResources().getDimensionPixelSize(R.dimen.map_padding);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.default_toolbar_height);
        int dimensionPixelSize2 = getResources().getDimensionPixelSize(R.dimen.map_padding_bottom);
        int dimensionPixelSize3 = i - getResources().getDimensionPixelSize(R.dimen.list_header_height);
        this.topPadding = (dimensionPixelSize * 2) + this.mapPadding;
        this.bottomPadding = dimensionPixelSize3 + dimensionPixelSize2;
        applyPadding();
    }

    /**
     * For each requested pin, collects the markers whose stored model has the same id. It copies
     * the selected flag onto those models, then redraws each icon and alpha from the updated
     * model. The work grows with requested pins times markers.
     */
    public final void updateSelectedPins(List<MapPinUiModel> list) {
        Intrinsics.checkNotNullParameter(list, "pins");
        PinManager pinManager2 = getPinManager();
        PinManager.PinGroup group = pinManager2 != null ? pinManager2.getGroup("all_pins") : null;
        Map<Marker, MapPinUiModel> pins2 = group != null ? group.getPins() : null;
        // Does nothing before the map is ready or while the group holds no markers.
        if (pins2 != null && !pins2.isEmpty()) {
            for (MapPinUiModel mapPinUiModel : list) {
                LinkedHashMap<Marker, MapPinUiModel> linkedHashMap = new LinkedHashMap<>();
                for (Map.Entry<Marker, MapPinUiModel> next : pins2.entrySet()) {
                    if (Intrinsics.areEqual(((MapPinUiModel) next.getValue()).getId(), mapPinUiModel.getId())) {
                        linkedHashMap.put(next.getKey(), next.getValue());
                    }
                }
                if (!linkedHashMap.isEmpty()) {
                    for (Map.Entry<Marker, MapPinUiModel> entry : linkedHashMap.entrySet()) {
                        ((MapPinUiModel) entry.getValue()).setSelected(mapPinUiModel.getSelected());
                        ((Marker) entry.getKey()).setIcon(createPinIcon((MapPinUiModel) entry.getValue()));
                        ((Marker) entry.getKey()).setAlpha(getSelectedAlpha((MapPinUiModel) entry.getValue()));
                    }
                }
            }
        }
    }

    /**
     * Clears the flag on every model in pins, then pushes that list through updateSelectedPins so
     * the markers with matching ids are redrawn.
     */
    public final void deselectAllPins() {
        for (MapPinUiModel selected : this.pins) {
            selected.setSelected(false);
        }
        updateSelectedPins(this.pins);
    }

    public final PermissionUtils getPermissionChecker() {
        return (PermissionUtils) this.permissionCheckerDelegate.getValue();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied along with the view, while the fragment itself may live on.
        clearViewCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once cleared, later animation finishes and taps reach no container.
        this.mapCallback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Runs after super, so the map view already exists when initMap asks for the map.
        initMap();
    }

    public static final class MapFragmentCompanion {
        public MapFragmentCompanion() {
        }

        public MapFragmentCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
