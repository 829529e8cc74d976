package mb;

import android.app.Activity;

/**
 * Runtime permission checks and requests. Implemented by app.common.PermissionChecker and, for
 * tracking that also needs background location, app.common.BackgroundLocationPermissionChecker.
 */
public interface PermissionUtils {

    boolean hasMediaPermission();

    boolean isGranted(int[] grantResults);

    void requestPermission(Activity activity, String permission, int requestCode);

    boolean hasLocationPermission();

    boolean hasFineLocationPermission();

    boolean isFineLocationGranted();

    boolean hasBackgroundLocationPermission();

    boolean shouldShowRationale(Activity activity, String permission);

    boolean hasCameraPermission();

    boolean isPermissionGranted(Activity activity, String permission);

    // The names the callers use for the checks above.

    default boolean isPermissionGranted(int[] grantResults) {
        return isGranted(grantResults);
    }

    default boolean isAllGranted(int[] grantResults) {
        return isGranted(grantResults);
    }

    default boolean allGranted(int[] grantResults) {
        return isGranted(grantResults);
    }

    default boolean areAllGranted(int[] grantResults) {
        return isGranted(grantResults);
    }

    /** The map's own location dot needs fine location only. */
    default boolean isGranted() {
        return hasFineLocationPermission();
    }

    default boolean hasLocationPermissions() {
        return hasLocationPermission();
    }

    default boolean hasRequiredPermissions() {
        return hasLocationPermission();
    }

    default boolean arePermissionsGranted() {
        return hasLocationPermission();
    }

    default boolean isCameraGranted() {
        return hasCameraPermission();
    }

    default boolean isStorageGranted() {
        return hasMediaPermission();
    }

    default boolean shouldShowPermissionRationale(Activity activity, String permission) {
        return shouldShowRationale(activity, permission);
    }
}
