/*
 * Immutable value holder for one analytics event: its type, a name and an optional map of extra
 * string details. Equality compares all three fields, so events built from equal parts behave as
 * the same key in maps and sets.
 */
package app.analytics3;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEvent {
    public final Map<String, String> additionalInfo;
    public final String name;
    public final EventType type;

    public AnalyticsEvent(EventType type, String name, Map<String, String> map) {
        this.type = type;
        this.name = name;
        this.additionalInfo = map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticsEvent)) {
            return false;
        }
        AnalyticsEvent analyticsEvent = (AnalyticsEvent) other;
        // Enum constants are singletons, so comparing by identity is enough for the type.
        if (this.type != analyticsEvent.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, analyticsEvent.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.additionalInfo, analyticsEvent.additionalInfo);
    }

    public final Map<String, String> getAdditionalInfo() {
        return this.additionalInfo;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // Folds type and name with the multiplier 31. The name is dereferenced directly, so a null
        // name throws here, while a null additionalInfo contributes 0.
        int hashCode = ((this.type.hashCode() * 31) + this.name.hashCode()) * 31;
        Map<String, String> map = this.additionalInfo;
        return hashCode + (map == null ? 0 : map.hashCode());
    }

    @Override
    public String toString() {
        return "Event(type=" + this.type + ", name=" + this.name + ", additionalInfo=" + this.additionalInfo + ")";
    }
}
