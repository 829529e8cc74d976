package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.telmera.fsdapp.ui.model.MapPinUiModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The pins of one map in named groups: each group adds its markers to the map, remembers which
 * pin each marker shows, and takes them all off the map again on clear.
 */
public final class PinManager {
    public final GoogleMap map;
    public final Map<String, PinGroup> groups = new HashMap<>();

    public PinManager(GoogleMap map) {
        this.map = map;
    }

    /** The group with this name; made if there is none yet, else the existing one. */
    public PinGroup createGroup(String name) {
        PinGroup group = groups.get(name);
        if (group == null) {
            group = new PinGroup();
            groups.put(name, group);
        }
        return group;
    }

    /** Null when no group has this name. */
    public PinGroup getGroup(String name) {
        return groups.get(name);
    }

    public final class PinGroup {
        /** In the order the pins were added. */
        public final Map<Marker, MapPinUiModel> pins = new LinkedHashMap<>();

        public Map<Marker, MapPinUiModel> getPins() {
            return pins;
        }

        /** Puts a marker for the pin on the map; its tag is the pin. */
        public Marker addPin(MarkerOptions options, MapPinUiModel pin) {
            Marker marker = map.addMarker(options);
            marker.setTag(pin);
            pins.put(marker, pin);
            return marker;
        }

        public void clear() {
            for (Marker marker : pins.keySet()) {
                marker.remove();
            }
            pins.clear();
        }
    }
}
