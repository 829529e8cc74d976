package app.gateway.init;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import rl.DeviceInformation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.resources2.CommonResourceIds;
import app.resources2.StringResourceIds;

/**
 * Supplies the device fields reported in the app info of the session start request.
 */
public final class DeviceInfoProvider implements DeviceInformation {
    public final Context context;
    public final String version;

    public DeviceInfoProvider(Context context, String version) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(version, "version");
        this.context = context;
        this.version = version;
    }


    @Override
    public String getOsVersion() {
        // Returns the value fixed at construction, not a live OS lookup.
        return version;
    }


    @Override
    @SuppressLint({"HardwareIds"})
    public String getAndroidId() {
        String id = Settings.Secure.getString(context.getContentResolver(), "android_id");
        Intrinsics.checkExpressionValueIsNotNull(id, "Settings.Secure.getStrin…ttings.Secure.ANDROID_ID)");
        return id;
    }

    @Override
    public String getDeviceType() {
        String deviceType;
        // Tablet versus phone comes from a boolean resource, so it follows whichever resource
        // variant the current configuration selects.
        boolean isTablet = context.getResources().getBoolean(CommonResourceIds.isTablet);
        if (isTablet) {
            deviceType = context.getString(StringResourceIds.device_type_tablet);
            Intrinsics.checkExpressionValueIsNotNull(deviceType, "context.getString(R.string.device_type_tablet)");
        } else {
            deviceType = context.getString(StringResourceIds.device_type_phone);
            Intrinsics.checkExpressionValueIsNotNull(deviceType, "context.getString(R.string.device_type_phone)");
        }

        return deviceType;
    }

    /**
     * Bit 2 of the mask selects the default version, the device's OS release.
     */
    public DeviceInfoProvider(Context context, String version, int mask, DefaultConstructorMarker marker) {
        // This choice happens before the main constructor's null check. The factory's call with
        // mask 2 and a null version therefore passes that check.
        this(context, (mask & 2) != 0 ? Build.VERSION.RELEASE : version);
    }
}
