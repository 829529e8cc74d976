/*
 * Keeps one geofence notification status per visit id through the DAO. Save methods write a fresh
 * record carrying the given status. deleteNotifications never removes records; it rewrites the
 * status of each stored record to a final value.
 */
package app.repository;

import com.telmera.fsdapp.domain.notifications.model.GeofenceNotification;

import java.util.List;

import app.job.JobStatus;
import kotlin.jvm.internal.Intrinsics;
import app.notifications.GeofenceNotificationRepository;
import storage.GeofenceNotificationDao;

/**
 * Implementation of GeofenceNotificationRepository backed by a GeofenceNotificationDao.
 */
public final class GeofenceNotificationDataRepository implements GeofenceNotificationRepository {

    public final GeofenceNotificationDao infoDao;

    public GeofenceNotificationDataRepository(GeofenceNotificationDao infoDao) {
        this.infoDao = infoDao;
    }

    @Override
    public void saveNotificationsForIds(List<String> visitsIds, String status) {
        // Writes one record per id with no batching; an empty list writes nothing.
        for (String id : visitsIds) {
            infoDao.save(new GeofenceNotification(id, status));
        }
    }

    @Override
    public void deleteNotifications(List<String> ids) {
        for (String id : ids) {
            // Ids with no stored record are skipped without error.
            GeofenceNotification info = infoDao.getByVisitId(id);
            if (info != null) {
                String finalStatus;
                // Snoozed becomes done; any other status except done becomes canceled
                if (Intrinsics.areEqual(info.getStatus(), JobStatus.SNOOZED.getValue())) {
                    finalStatus = JobStatus.DONE.getValue();
                } else if (!Intrinsics.areEqual(info.getStatus(), JobStatus.DONE.getValue())) {
                    finalStatus = JobStatus.CANCELED.getValue();
                } else {
                    finalStatus = info.getStatus();
                }
                // The record is saved back rather than removed, so getNotification still returns
                // it afterwards.
                infoDao.save(new GeofenceNotification(info.getVisitId(), finalStatus));
            }
        }
    }

    @Override
    public void saveNotification(String visitId, String status) {
        infoDao.save(new GeofenceNotification(visitId, status));
    }

    @Override
    public GeofenceNotification getNotification(String visitId) {
        return infoDao.getByVisitId(visitId);
    }
}
