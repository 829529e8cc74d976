package storage;

import com.telmera.fsdapp.domain.notifications.model.GeofenceNotification;

/**
 * The stored notice state of each visit (app/push/GeofenceNotificationRepositoryImpl, over the
 * Room table GeofenceNotificationDbModel). GeofenceNotificationDataRepository calls it
 * getByVisitId and save.
 */
public interface GeofenceNotificationDao {
    GeofenceNotification getNotificationById(String id);

    void saveNotification(GeofenceNotification notification);

    default GeofenceNotification getByVisitId(String visitId) {
        return getNotificationById(visitId);
    }

    default void save(GeofenceNotification notification) {
        saveNotification(notification);
    }
}
