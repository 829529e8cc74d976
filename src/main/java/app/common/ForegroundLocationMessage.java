/*
 * Chooses a location-permission message. It returns the granted text when fine location is held;
 * otherwise it picks text by whether the location request was never asked, was denied or has any
 * other status.
 */
package app.common;

import android.content.Context;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.data.location.model.LocationRequestStatus;

import kotlin.jvm.internal.Intrinsics;

public final class ForegroundLocationMessage extends LocationPermissionMessageProvider {

    public ForegroundLocationMessage(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public String getMessage() {
        if (this.getPermissionChecker().isFineLocationGranted()) {
            return this.getString(R.string.location_permission_granted);
        }
        // Reads getStatus here, while the base class's getPermissionMessage reads getRequestStatus
        // on the same tracker.
        LocationRequestStatus status = this.getLocationStatus().getStatus();
        return status == LocationRequestStatus.NOT_ASKED ? this.getString(R.string.location_permission_not_asked) : status == LocationRequestStatus.DENIED ? this.getString(R.string.location_permission_denied) : this.getString(R.string.location_permission_not_yet_granted);
    }
}
