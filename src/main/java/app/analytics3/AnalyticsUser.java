/*
 * Immutable record of the user attributes attached to analytics: user and account ids, two flags
 * kept as strings, and the device screen size. Equality compares all five fields and tolerates
 * nulls, while hashCode calls hashCode on every field directly.
 */
package app.analytics3;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsUser {
    public final String accountId;
    public final String deviceScreenSize;
    /**
     * Holds a flag as a string rather than a boolean, so any text value can be stored and
     * compared. Its getter is named isDriver() instead of a get-prefixed name.
     */
    public final String isDriver;
    public final String isTechnicianOnly;
    public final String userId;

    public AnalyticsUser(String userId, String accountId, String isDriver, String isTechnicianOnly, String deviceScreenSize) {
        this.userId = userId;
        this.accountId = accountId;
        this.isDriver = isDriver;
        this.isTechnicianOnly = isTechnicianOnly;
        this.deviceScreenSize = deviceScreenSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticsUser)) {
            return false;
        }
        AnalyticsUser analyticsUser = (AnalyticsUser) other;
        // Intrinsics.areEqual treats two nulls as equal, so equality works for null fields even
        // though hashCode does not.
        if (!Intrinsics.areEqual(this.userId, analyticsUser.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountId, analyticsUser.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isDriver, analyticsUser.isDriver)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isTechnicianOnly, analyticsUser.isTechnicianOnly)) {
            return false;
        }
        return Intrinsics.areEqual(this.deviceScreenSize, analyticsUser.deviceScreenSize);
    }

    public final String getAccountId() {
        return this.accountId;
    }

    public final String getDeviceScreenSize() {
        return this.deviceScreenSize;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        // Folds the five fields in declaration order, multiplying by 31 between steps. Unlike
        // equals, it dereferences every field, so any null field throws NullPointerException here.
        return (((((((this.userId.hashCode() * 31) + this.accountId.hashCode()) * 31) + this.isDriver.hashCode()) * 31) + this.isTechnicianOnly.hashCode()) * 31) + this.deviceScreenSize.hashCode();
    }

    public final String isDriver() {
        return this.isDriver;
    }

    public final String isTechnicianOnly() {
        return this.isTechnicianOnly;
    }

    @Override
    public String toString() {
        return "AnalyticsUser(userId=" + this.userId + ", accountId=" + this.accountId + ", isDriver=" + this.isDriver + ", isTechnicianOnly=" + this.isTechnicianOnly + ", deviceScreenSize=" + this.deviceScreenSize + ")";
    }
}
