/*
 * Schedules notifications for visits and records that they were scheduled. execute resolves the
 * requested ids to visits, taking all visits when the list is empty. It keeps those whose geofence
 * notification is missing or not DONE and hands them to VisitListener.onVisitsLoaded. It then
 * writes SCHEDULED for their ids in GeofenceNotificationRepository. Visits already marked
 * SCHEDULED or SNOOZED are scheduled again, because only DONE excludes a visit.
 */
package notifications;

import app.job.JobStatus;
import app.notifications.GeofenceNotificationRepository;
import app.visits.listener.VisitListener;
import app.visits2.VisitsDataRepository;

import com.telmera.fsdapp.domain.notifications.model.GeofenceNotification;
import com.telmera.fsdapp.domain.visits.model.Visit;

import usecase.UseCase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleVisitNotificationsUseCase extends UseCase<Unit, List<String>> {
    public final GeofenceNotificationRepository geoNotificationRepository;
    public final VisitListener notificationScheduler;
    public final VisitsDataRepository visitsRepository;

    public ScheduleVisitNotificationsUseCase(VisitsDataRepository visitsRepository, GeofenceNotificationRepository geoNotificationRepository, VisitListener notificationScheduler) {
        super();
        Intrinsics.checkNotNullParameter(visitsRepository, "visitsRepository");
        Intrinsics.checkNotNullParameter(geoNotificationRepository, "geoNotificationRepository");
        Intrinsics.checkNotNullParameter(notificationScheduler, "notificationScheduler");
        this.visitsRepository = visitsRepository;
        this.geoNotificationRepository = geoNotificationRepository;
        this.notificationScheduler = notificationScheduler;
    }

    @Override
    public Unit execute(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "params");
        // Filtering keeps the order from findVisitsByIds; for example ids [a, b] where b's
        // notification is DONE leave only a.
        List<Visit> availableVisits = new ArrayList<>();
        for (Visit visit : findVisitsByIds(list)) {
            if (shouldNotify(visit)) {
                availableVisits.add(visit);
            }
        }
        // When every visit is filtered out, nothing is scheduled or saved, so no SCHEDULED status
        // is written without a matching scheduler call.
        if (!availableVisits.isEmpty()) {
            this.notificationScheduler.onVisitsLoaded(availableVisits);
            markScheduled(availableVisits);
        }
        return Unit.INSTANCE;
    }

    // Visits whose geofence notification is already done are skipped
    public final boolean shouldNotify(Visit visit) {
        boolean z;
        GeofenceNotification geofenceNotification = findGeofenceNotification(visit.getId());
        // A visit with no notification record counts as notifiable; the stored status is compared
        // as a string against the value of JobStatus.DONE.
        if (geofenceNotification == null || !Intrinsics.areEqual((Object) geofenceNotification.getStatus(), (Object) JobStatus.DONE.getValue())) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public final void markScheduled(List<Visit> list) {
        GeofenceNotificationRepository repository = this.geoNotificationRepository;
        ArrayList<String> visitIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Visit visit : list) {
            visitIds.add(visit.getId());
        }
        // All ids are passed in one call together with the single SCHEDULED status value.
        repository.saveNotificationsForIds(visitIds, JobStatus.SCHEDULED.getValue());
    }

    // An empty id list selects all visits
    public final List<Visit> findVisitsByIds(List<String> list) {
        VisitsDataRepository repository = this.visitsRepository;
        List<Visit> visits;
        // Every visit is loaded and filtered with list.contains, so the result follows repository
        // order, not id order. Ids with no visit are dropped silently, and a repeated id still
        // yields its visit once.
        if (!list.isEmpty()) {
            visits = new ArrayList<>();
            for (Visit visit : repository.getAllVisits()) {
                if (list.contains(visit.getId())) {
                    visits.add(visit);
                }
            }
        } else {
            visits = repository.getAllVisits();
        }
        return visits;
    }

    /**
     * A null result is treated by shouldNotify as a visit that still needs a notification.
     */
    public final GeofenceNotification findGeofenceNotification(String str) {
        return this.geoNotificationRepository.getNotification(str);
    }
}
