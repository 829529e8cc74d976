/*
 * Answers runtime-permission questions by asking ContextCompat about the stored Context or a given
 * Activity, and can start a permission request. The location, media and camera checks all reduce
 * to hasPermission. Requests pair isPermissionDenied with ActivityCompat, so a request is made
 * only for a permission not yet granted. Subclasses may override the location checks.
 */
package app.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import mb.PermissionUtils;
import kotlin.jvm.internal.Intrinsics;

public class PermissionChecker implements PermissionUtils {

    public final Context context;

    public PermissionChecker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final boolean hasPermission(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        return ContextCompat.checkSelfPermission(this.context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * From API 33 only READ_MEDIA_IMAGES is checked; earlier versions need both external-storage
     * read and write.
     */
    @Override
    public boolean hasMediaPermission() {
        return Build.VERSION.SDK_INT >= 33 ? hasPermission(Manifest.permission.READ_MEDIA_IMAGES) :
                hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * An empty array gives false. Example: {GRANTED, DENIED} stops at index 1 and returns false,
     * while {GRANTED, GRANTED} runs to the end and returns true.
     */
    @Override
    public boolean isGranted(int[] grantResults) {
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (grantResults.length == 0) {
            return false;
        } else {
            int length = grantResults.length;
            boolean allGranted = true;
            int index = 0;

            while (true) {
                if (index >= length) {
                    break;
                }

                int result = grantResults[index];
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }

                ++index;
            }

            return allGranted;
        }
    }

    @Override
    public void requestPermission(Activity activity, String permission, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permission, "permission");
        // An already-granted permission skips the request, so no system dialog is shown for it.
        if (isPermissionDenied(activity, permission)) {
            String[] permissions = new String[]{permission};
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * checkSelfPermission returns only granted or denied, so this is the exact negation of a grant
     * check.
     */
    public final boolean isPermissionDenied(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission((Context) activity, permission) == PackageManager.PERMISSION_DENIED;
    }

    @Override
    public boolean isPermissionGranted(Activity activity, String permission) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permission, "permission");
        return !isPermissionDenied(activity, permission);
    }


    /**
     * In this class, location counts as granted on fine location alone;
     * BackgroundLocationPermissionChecker overrides this.
     */
    @Override
    public boolean hasLocationPermission() {
        return this.hasFineLocationPermission();
    }

    @Override
    public boolean hasFineLocationPermission() {
        return this.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public boolean hasBackgroundLocationPermission() {
        return this.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /**
     * Same check as hasFineLocationPermission here, but it can be overridden on its own, as
     * BackgroundLocationPermissionChecker does.
     */
    @Override
    public boolean isFineLocationGranted() {
        return this.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * ActivityCompat reports whether the system advises explaining the permission before asking
     * for it again.
     */
    @Override
    public boolean shouldShowRationale(Activity activity, String permission) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permission, "permission");
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    @Override
    public boolean hasCameraPermission() {
        return hasPermission(Manifest.permission.CAMERA);
    }
}
