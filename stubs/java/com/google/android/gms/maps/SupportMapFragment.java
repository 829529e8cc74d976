// Stand-in for Google Maps' SupportMapFragment (play-services-maps; its map needs the Play services runtime, which Robolectric lacks).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose view is a plain MapView. The fragment keeps one GoogleMap for its whole life,
 * so a map handed out stays the fragment's map when its view is made anew.
 */
public class SupportMapFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap(null);
        }
        return new MapView(inflater.getContext(), map);
    }

    /** Hands the map to the callback on the main thread once the fragment has its view. */
    public void getMapAsync(OnMapReadyCallback callback) {
        handler.post(() -> {
            if (map != null && getView() != null) {
                callback.onMapReady(map);
            }
        });
    }
}
