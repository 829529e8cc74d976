/*
 * Visit event kinds, each paired with a lowercase string value that can differ from the constant's
 * name: VISIT_CREATED maps to "dispatched" and VISIT_AREA_ENTERED to "visitareareached".
 */
package app.visit.status;

public enum VisitEventType {
    VISIT_RESCHEDULED("rescheduled"),
    VISIT_CREATED("dispatched"),
    VISIT_CANCELLED("cancelled"),
    VISIT_UPDATED("visitupdated"),
    VISIT_AREA_ENTERED("visitareareached");

    public final String value;

    VisitEventType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Returns a new array in declaration order on each call, so a caller can change its copy
     * without affecting other callers.
     */
    public static final VisitEventType[] all() {
        return new VisitEventType[] {
            VisitEventType.VISIT_RESCHEDULED,
            VisitEventType.VISIT_CREATED,
            VisitEventType.VISIT_CANCELLED,
            VisitEventType.VISIT_UPDATED,
            VisitEventType.VISIT_AREA_ENTERED
        };
    }
}
