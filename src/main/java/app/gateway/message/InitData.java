/*
 * Device and app description sent as the "static" part of a PositionData. Six non-null strings are
 * fixed at construction and written to JSON by Gson under the dotted keys in the SerializedName
 * annotations, so the Java field names never appear in the output. The class has no getters; its
 * values leave it only through serialization, equals and toString.
 */
package app.gateway.message;

import kotlin.jvm.internal.Intrinsics;

public final class InitData {
    /**
     * Renaming a Java field leaves the JSON unchanged; editing an annotation string changes the
     * key the receiver gets.
     */
    @com.google.gson.annotations.SerializedName("Mobile.OS")
    private final String mobileOs;

    @com.google.gson.annotations.SerializedName("Mobile.AppName")
    private final String mobileAppName;

    @com.google.gson.annotations.SerializedName("Mobile.DeviceId")
    private final String mobileDeviceId;

    @com.google.gson.annotations.SerializedName("Mobile.OSVersion")
    private final String mobileOsVersion;

    @com.google.gson.annotations.SerializedName("Mobile.DeviceType")
    private final String mobileDeviceType;

    @com.google.gson.annotations.SerializedName("Mobile.AppVersion")
    private final String mobileAppVersion;

    /**
     * All six arguments are required; any null is rejected by Intrinsics.checkParameterIsNotNull
     * before a field is assigned.
     */
    public InitData(String mobileOs, String mobileAppName, String mobileDeviceId, String mobileOsVersion, String mobileDeviceType, String mobileAppVersion) {
        Intrinsics.checkParameterIsNotNull(mobileOs, "mobileOs");
        Intrinsics.checkParameterIsNotNull(mobileAppName, "mobileAppName");
        Intrinsics.checkParameterIsNotNull(mobileDeviceId, "mobileDeviceId");
        Intrinsics.checkParameterIsNotNull(mobileOsVersion, "mobileOsVersion");
        Intrinsics.checkParameterIsNotNull(mobileDeviceType, "mobileDeviceType");
        Intrinsics.checkParameterIsNotNull(mobileAppVersion, "mobileAppVersion");
        this.mobileOs = mobileOs;
        this.mobileAppName = mobileAppName;
        this.mobileDeviceId = mobileDeviceId;
        this.mobileOsVersion = mobileOsVersion;
        this.mobileDeviceType = mobileDeviceType;
        this.mobileAppVersion = mobileAppVersion;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if((o instanceof InitData)) {
            // Compares all six strings pairwise with null-tolerant Intrinsics.areEqual; case and
            // whitespace differences count as different.
            if(Intrinsics.areEqual(this.mobileOs, ((InitData)o).mobileOs) && Intrinsics.areEqual(this.mobileAppName, ((InitData)o).mobileAppName) && Intrinsics.areEqual(this.mobileDeviceId, ((InitData)o).mobileDeviceId) && Intrinsics.areEqual(this.mobileOsVersion, ((InitData)o).mobileOsVersion) && Intrinsics.areEqual(this.mobileDeviceType, ((InitData)o).mobileDeviceType) && Intrinsics.areEqual(this.mobileAppVersion, ((InitData)o).mobileAppVersion)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String mobileOs = this.mobileOs;
        // Hash runs in field order: each step adds the next string's hash and multiplies by 31,
        // and the last field is added without a final multiply. Reordering fields changes every
        // hash.
        int result = ((mobileOs == null ? 0 : mobileOs.hashCode())) * 0x1F;
        String mobileAppName = this.mobileAppName;
        result = (result + (mobileAppName == null ? 0 : mobileAppName.hashCode())) * 0x1F;
        String mobileDeviceId = this.mobileDeviceId;
        result = (result + (mobileDeviceId == null ? 0 : mobileDeviceId.hashCode())) * 0x1F;
        String mobileOsVersion = this.mobileOsVersion;
        result = (result + (mobileOsVersion == null ? 0 : mobileOsVersion.hashCode())) * 0x1F;
        String mobileDeviceType = this.mobileDeviceType;
        result = (result + (mobileDeviceType == null ? 0 : mobileDeviceType.hashCode())) * 0x1F;
        String mobileAppVersion = this.mobileAppVersion;
        return result + (mobileAppVersion == null ? 0 : mobileAppVersion.hashCode());
    }

    @Override
    public String toString() {
        // Prints the device id and every other field in plain text.
        return "InitData(mobileOs=" + this.mobileOs + ", mobileAppName=" + this.mobileAppName + ", mobileDeviceId=" + this.mobileDeviceId + ", mobileOsVersion=" + this.mobileOsVersion + ", mobileDeviceType=" + this.mobileDeviceType + ", mobileAppVersion=" + this.mobileAppVersion + ')';
    }
}
