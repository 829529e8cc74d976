package location.permission;

import android.os.Build;

import com.telmera.fsdapp.ui.locationpermission.fragment.Android10PlusLocationPermissionHelperFragment;
import com.telmera.fsdapp.ui.locationpermission.fragment.Android9LocationPermissionHelperFragment;
import com.telmera.fsdapp.ui.locationpermission.fragment.LocationPermissionHelperFragment;

/**
 * Picks the headless location permission helper for the device: Android 9 and older ask for fine
 * location only, Android 10 (API 29) and newer for fine, then background location.
 */
public final class LocationPermissionHelperFactory {

    private LocationPermissionHelperFactory() {
    }

    public static LocationPermissionHelperFragment createPermissionHelper() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return new Android9LocationPermissionHelperFragment();
        }
        return new Android10PlusLocationPermissionHelperFragment();
    }
}
