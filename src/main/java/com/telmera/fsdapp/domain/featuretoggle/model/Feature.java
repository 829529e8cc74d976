/*
 * Feature toggles, each pairing a key string with a human-readable label.
 */
package com.telmera.fsdapp.domain.featuretoggle.model;

public enum Feature {
    ENV_SELECTOR("environmentSelector", "Environment Selector"),
    VERSION_DEBUG_TEXT("versionDebugText", "App version debug label"),
    VEHICLE_ASSIGNMENT("obdaBex", "Vehicle Assignment"),
    CONTACT_HISTORY("contactHistory", "Contact History"),
    TECHNICIAN_TRACKING_EVENTS("technicianTrackingEvents", "Technician Tracking Events"),
    TOOLTIP_JOB_STATUS("tooltipJobStatus", "Tooltip - Job Status"),
    TOOLTIP_VISIT_DETAILS_FAB("tooltipVisitDetailsFAB", "Tooltip - Visit Details FAB"),
    TOOLTIP_SIDE_MENU_VEHICLE_ASSIGNMENT("tooltipSideMenuObdaBex", "Tooltip - Vehicle Assignment");

    /**
     * Key string for each toggle, which can differ from the constant name; for example,
     * VEHICLE_ASSIGNMENT holds "obdaBex", so name() and getApiKey() are not interchangeable.
     */
    private final String apiKey;
    /**
     * Label for display, e.g. "Tooltip - Job Status" for TOOLTIP_JOB_STATUS.
     */
    private final String displayName;

    Feature(String apiKey, String displayName) {
        this.apiKey = apiKey;
        this.displayName = displayName;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getDisplayName() {
        return this.displayName;
    }
}
