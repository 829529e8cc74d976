/*
 * Maps geofence notifications between domain and database forms, carrying only a visit id and a
 * status.
 */
package com.telmera.fsdapp.framework.notifications.model;

import com.telmera.fsdapp.domain.notifications.model.GeofenceNotification;

public final class GeofenceNotificationModelMapperKt {

    public static final GeofenceNotification convertDbNotificationToGeneric(GeofenceNotificationDbModel model) {
        // A missing row maps to null rather than throwing.
        return model != null ? new GeofenceNotification(model.getVisitId(), model.getStatus()) : null;
    }

    public static final GeofenceNotificationDbModel convertGenericNotificationToDb(
            GeofenceNotification geofenceNotification
    ) {
        String visitId = geofenceNotification.getVisitId();
        String status = geofenceNotification.getStatus();
        // The database constructor takes status first and visit id second, the reverse of the
        // domain constructor used above.
        return new GeofenceNotificationDbModel(status, visitId);
    }
}
