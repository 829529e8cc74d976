/*
 * Immutable snapshot of one reported event: a time string, position, motion, accuracy, battery
 * level and an event type code. EventDataConverter reads it through the getters and copies every
 * value into an InternalEventData, which adds tracking fields. Equality and hashing cover all nine
 * fields, so two snapshots match only when every value does.
 */
package app.gateway.message;

import kotlin.jvm.internal.Intrinsics;

public final class EventData {
    public final String updateTime;
    public final float latitude;
    public final float longitude;
    public final float speed;
    public final float heading;
    public final int altitude;
    public final int horizontalAccuracy;
    public final int batteryPercentage;
    public final int eventType;

    public EventData(String updateTime, float latitude, float longitude, float speed, float heading, int altitude, int horizontalAccuracy, int batteryPercentage, int eventType) {
        // Only updateTime is null-checked; the other eight are primitives, so any float or int is
        // accepted, including NaN or negative values.
        Intrinsics.checkParameterIsNotNull(updateTime, "updateTime");
        this.updateTime = updateTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.heading = heading;
        this.altitude = altitude;
        this.horizontalAccuracy = horizontalAccuracy;
        this.batteryPercentage = batteryPercentage;
        this.eventType = eventType;
    }

    public final int getAltitude() {
        return this.altitude;
    }

    public final int getBatteryPercentage() {
        return this.batteryPercentage;
    }

    public final int getEventType() {
        return this.eventType;
    }

    public final float getHeading() {
        return this.heading;
    }

    public final int getHorizontalAccuracy() {
        return this.horizontalAccuracy;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if((o instanceof EventData)) {
            // Floats go through Float.compare rather than ==, so NaN equals NaN and 0.0f differs
            // from -0.0f; this keeps equals consistent with the floatToIntBits hashing below.
            if(Intrinsics.areEqual(this.updateTime, ((EventData)o).updateTime) && Float.compare(this.latitude, ((EventData)o).latitude) == 0 && Float.compare(this.longitude, ((EventData)o).longitude) == 0 && Float.compare(this.speed, ((EventData)o).speed) == 0 && Float.compare(this.heading, ((EventData)o).heading) == 0 && this.altitude == ((EventData)o).altitude && this.horizontalAccuracy == ((EventData)o).horizontalAccuracy && this.batteryPercentage == ((EventData)o).batteryPercentage && this.eventType == ((EventData)o).eventType) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final float getLatitude() {
        return this.latitude;
    }

    public final float getLongitude() {
        return this.longitude;
    }

    public final float getSpeed() {
        return this.speed;
    }

    @Override
    public int hashCode() {
        String updateTime = this.updateTime;
        // Builds the hash by repeated multiply-by-31-then-add in field order; floatToIntBits gives
        // 0.0f and -0.0f different bits, matching equals. Overflow simply wraps, which is harmless
        // for a hash.
        return (((((((((updateTime == null ? 0 : updateTime.hashCode())) * 0x1F + Float.floatToIntBits(this.latitude)) * 0x1F + Float.floatToIntBits(this.longitude)) * 0x1F + Float.floatToIntBits(this.speed)) * 0x1F + Float.floatToIntBits(this.heading)) * 0x1F + this.altitude) * 0x1F + this.horizontalAccuracy) * 0x1F + this.batteryPercentage) * 0x1F + this.eventType;
    }

    public final String getUpdateTime() {
        return this.updateTime;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order for logging; floats print with Java's default
        // float formatting.
        return "EventData(updateTime=" + this.updateTime + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", speed=" + this.speed + ", heading=" + this.heading + ", altitude=" + this.altitude + ", horizontalAccuracy=" + this.horizontalAccuracy + ", batteryPercentage=" + this.batteryPercentage + ", eventType=" + this.eventType + ')';
    }
}
