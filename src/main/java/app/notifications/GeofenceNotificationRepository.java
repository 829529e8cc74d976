/*
 * Declares storage for geofence notifications keyed by fence id: saving one id or many ids against
 * a message id, deleting by a list of ids, and looking one up.
 */
package app.notifications;

import com.telmera.fsdapp.domain.notifications.model.GeofenceNotification;

import java.util.List;

public interface GeofenceNotificationRepository {
    void saveNotification(String fenceId, String messageId);

    void saveNotificationsForIds(List<String> fenceIds, String messageId);

    void deleteNotifications(List<String> fenceIds);

    GeofenceNotification getNotification(String fenceId);
}
