/*
 * Snoozes the notification for one visit id. It looks up the visit, passes it to
 * VisitListener.onVisitUpdated and then stores SNOOZED as that visit's geofence notification
 * status. An unknown id returns without calling the scheduler or the repository.
 */
package notifications;

import app.job.JobStatus;
import app.notifications.GeofenceNotificationRepository;
import app.visits.listener.VisitListener;
import app.visits2.VisitsDataRepository;

import com.telmera.fsdapp.domain.visits.model.Visit;

import usecase.UseCase;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SnoozeVisitNotificationUseCase extends UseCase<Unit, String> {
    public final GeofenceNotificationRepository geoNotificationRepository;
    public final VisitListener notificationScheduler;
    public final VisitsDataRepository visitsRepository;

    public SnoozeVisitNotificationUseCase(VisitsDataRepository visitsRepository, GeofenceNotificationRepository geoNotificationRepository, VisitListener notificationScheduler) {
        super();
        Intrinsics.checkNotNullParameter(visitsRepository, "visitsRepository");
        Intrinsics.checkNotNullParameter(geoNotificationRepository, "geoNotificationRepository");
        Intrinsics.checkNotNullParameter(notificationScheduler, "notificationScheduler");
        this.visitsRepository = visitsRepository;
        this.geoNotificationRepository = geoNotificationRepository;
        this.notificationScheduler = notificationScheduler;
    }

    @Override
    public Unit execute(String str) {
        Intrinsics.checkNotNullParameter(str, "params");
        VisitsDataRepository visitsDataRepository = this.visitsRepository;
        Visit visit = visitsDataRepository.getVisit(str);
        // A missing visit ends the use case quietly; the caller gets Unit in both cases and cannot
        // tell them apart.
        if (visit == null) {
            return Unit.INSTANCE;
        }
        this.notificationScheduler.onVisitUpdated(visit);
        // The status is written after the scheduler update. A SNOOZED record is still picked up by
        // ScheduleVisitNotificationsUseCase, which skips only DONE.
        markSnoozed(visit);
        return Unit.INSTANCE;
    }

    public final void markSnoozed(Visit visit) {
        GeofenceNotificationRepository repository = this.geoNotificationRepository;
        String id = visit.getId();
        String value = JobStatus.SNOOZED.getValue();
        repository.saveNotification(id, value);
    }
}
