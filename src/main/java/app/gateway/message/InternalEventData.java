/*
 * Working copy of an event, built by EventDataConverter from an EventData, plus two mutable
 * tracking fields, correlationId and sequenceNumber. The nine event values are final and public;
 * the two tracking fields can be replaced through their setters after construction. Equality and
 * hashing include the tracking fields, so the same event with a different sequence number is a
 * different object for maps and sets.
 */
package app.gateway.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InternalEventData {
    public final String updateTime;
    public final float latitude;
    public final float longitude;
    public final float speed;
    public final float heading;
    public final int altitude;
    public final int horizontalAccuracy;
    public final int batteryPercentage;
    public final int eventType;
    /**
     * Mutable and part of equals and hashCode; changing it while the object is a HashMap key or
     * HashSet member leaves it in the wrong bucket.
     */
    public String correlationId;
    /**
     * No range check here: any int, including negatives, is stored as given.
     */
    public int sequenceNumber;

    public InternalEventData(String updateTime, float latitude, float longitude, float speed, float heading, int altitude, int horizontalAccuracy, int batteryPercentage, int eventType, String correlationId, int sequenceNumber) {
        Intrinsics.checkParameterIsNotNull(updateTime, "updateTime");
        // Unlike EventData, correlationId is required non-null here too; a caller wanting an empty
        // one passes "" or uses the default-argument constructor.
        Intrinsics.checkParameterIsNotNull(correlationId, "correlationId");
        this.updateTime = updateTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.heading = heading;
        this.altitude = altitude;
        this.horizontalAccuracy = horizontalAccuracy;
        this.batteryPercentage = batteryPercentage;
        this.eventType = eventType;
        this.correlationId = correlationId;
        this.sequenceNumber = sequenceNumber;
    }

    // Default-argument form: bit 0x200 of defaultsMask defaults correlationId to "", bit 0x400 defaults sequenceNumber to 0.
    public InternalEventData(String updateTime, float latitude, float longitude, float speed, float heading, int altitude, int horizontalAccuracy, int batteryPercentage, int eventType, String correlationId, int sequenceNumber, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 0x200 alone turns correlationId into "" but keeps the passed
        // sequenceNumber; the marker argument is ignored.
        this(updateTime, latitude, longitude, speed, heading, altitude, horizontalAccuracy, batteryPercentage, eventType, (defaultsMask & 0x200) != 0 ? "" : correlationId, (defaultsMask & 0x400) != 0 ? 0 : sequenceNumber);
    }

    public final int getAltitude() {
        return this.altitude;
    }

    public final int getBatteryPercentage() {
        return this.batteryPercentage;
    }

    public final String getCorrelationId() {
        return this.correlationId;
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

    public final float getLatitude() {
        return this.latitude;
    }

    public final float getLongitude() {
        return this.longitude;
    }

    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    public final float getSpeed() {
        return this.speed;
    }

    public final String getUpdateTime() {
        return this.updateTime;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if((o instanceof InternalEventData)) {
            // Checks the nine event fields by EventData's rules (Float.compare for floats), then
            // correlationId and sequenceNumber; a mismatch in any one makes the objects unequal.
            if(Intrinsics.areEqual(this.updateTime, ((InternalEventData)o).updateTime) && Float.compare(this.latitude, ((InternalEventData)o).latitude) == 0 && Float.compare(this.longitude, ((InternalEventData)o).longitude) == 0 && Float.compare(this.speed, ((InternalEventData)o).speed) == 0 && Float.compare(this.heading, ((InternalEventData)o).heading) == 0 && this.altitude == ((InternalEventData)o).altitude && this.horizontalAccuracy == ((InternalEventData)o).horizontalAccuracy && this.batteryPercentage == ((InternalEventData)o).batteryPercentage && this.eventType == ((InternalEventData)o).eventType && Intrinsics.areEqual(this.correlationId, ((InternalEventData)o).correlationId) && this.sequenceNumber == ((InternalEventData)o).sequenceNumber) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final void setCorrelationId(String correlationId) {
        // Rejects null the same way the constructor does; assigning the public field directly
        // skips this check.
        Intrinsics.checkParameterIsNotNull(correlationId, "<set-?>");
        this.correlationId = correlationId;
    }

    public final void setSequenceNumber(int sequenceNumber) {
        // Accepts any int; nothing here increments or orders it, so sequencing is up to the
        // caller.
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public int hashCode() {
        String updateTime = this.updateTime;
        // Same 31-based chain as EventData over the nine event fields, after which correlationId
        // and sequenceNumber are folded in, so mutating either changes the hash.
        int result = ((((((((((updateTime == null ? 0 : updateTime.hashCode())) * 0x1F + Float.floatToIntBits(this.latitude)) * 0x1F + Float.floatToIntBits(this.longitude)) * 0x1F + Float.floatToIntBits(this.speed)) * 0x1F + Float.floatToIntBits(this.heading)) * 0x1F + this.altitude) * 0x1F + this.horizontalAccuracy) * 0x1F + this.batteryPercentage) * 0x1F + this.eventType) * 0x1F;
        String correlationId = this.correlationId;
        return (result + (correlationId == null ? 0 : correlationId.hashCode())) * 0x1F + this.sequenceNumber;
    }

    @Override
    public String toString() {
        // Includes the two tracking fields, which helps tell apart copies of one event.
        return "InternalEventData(updateTime=" + this.updateTime + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", speed=" + this.speed + ", heading=" + this.heading + ", altitude=" + this.altitude + ", horizontalAccuracy=" + this.horizontalAccuracy + ", batteryPercentage=" + this.batteryPercentage + ", eventType=" + this.eventType + ", correlationId=" + this.correlationId + ", sequenceNumber=" + this.sequenceNumber + ')';
    }
}
