/*
 * Treats location as granted only when both fine and background location are held, by pointing
 * isFineLocationGranted at the background permission.
 */
package app.common;

import android.Manifest;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundLocationPermissionChecker extends PermissionChecker {
    public BackgroundLocationPermissionChecker(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean hasLocationPermission() {
        // The inherited hasFineLocationPermission still checks fine location, so both permissions
        // must be granted.
        return this.hasFineLocationPermission() && this.isFineLocationGranted();
    }

    @Override
    public boolean isFineLocationGranted() {
        return this.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }
}
