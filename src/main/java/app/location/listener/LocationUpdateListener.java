/*
 * Receives new location fixes and the last known location through separate calls.
 */
package app.location.listener;

import android.location.Location;

public interface LocationUpdateListener {

    void onLocationChanged(Location location);

    void onLastLocationReceived(Location location);
}
