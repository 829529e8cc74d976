/*
 * Copies an EventData into a new InternalEventData with the tracking fields left at their
 * defaults.
 */
package app.gateway.message;

import kotlin.jvm.internal.Intrinsics;

public final class EventDataConverter {
    public static final InternalEventData toInternalEventData(EventData dataToConvert) {
        Intrinsics.checkParameterIsNotNull(dataToConvert, "dataToConvert");
        // Mask 0x600 sets both default bits, so the passed null becomes "" and the sequence 0,
        // which lets it pass the primary constructor's null check.
        InternalEventData internalEventData = new InternalEventData(dataToConvert.getUpdateTime(), dataToConvert.getLatitude(), dataToConvert.getLongitude(), dataToConvert.getSpeed(), dataToConvert.getHeading(), dataToConvert.getAltitude(), dataToConvert.getHorizontalAccuracy(), dataToConvert.getBatteryPercentage(), dataToConvert.getEventType(), null, 0, 0x600, null);
        return internalEventData;
    }
}
