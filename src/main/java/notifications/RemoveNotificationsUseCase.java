/*
 * Removes notifications for a given list of visit ids. The scheduler is told the visits were
 * removed first, then the geofence notification records for the same ids are deleted.
 */
package notifications;

import app.notifications.GeofenceNotificationRepository;
import app.visits.listener.VisitListener;

import usecase.UseCase;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveNotificationsUseCase extends UseCase<Unit, List<String>> {
    public final GeofenceNotificationRepository geofenceNotificationRepository;
    public final VisitListener notificationScheduler;

    public RemoveNotificationsUseCase(VisitListener notificationScheduler, GeofenceNotificationRepository geofenceNotificationRepository) {
        super();
        Intrinsics.checkNotNullParameter(notificationScheduler, "notificationScheduler");
        Intrinsics.checkNotNullParameter(geofenceNotificationRepository, "geofenceNotificationRepository");
        this.notificationScheduler = notificationScheduler;
        this.geofenceNotificationRepository = geofenceNotificationRepository;
    }

    @Override
    public Unit execute(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "params");
        // An empty list is a no-op here, unlike ScheduleVisitNotificationsUseCase where an empty
        // list means all visits; for example [] reaches neither the scheduler nor the repository.
        if (!list.isEmpty()) {
            this.notificationScheduler.onVisitsRemoved(list);
            this.geofenceNotificationRepository.deleteNotifications(list);
        }
        return Unit.INSTANCE;
    }
}
