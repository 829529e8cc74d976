/*
 * Writes a caller-chosen notification status for one visit to GeofenceNotificationRepository. The
 * visit id and JobStatus travel together in the nested UpdateStatusParam value class. execute
 * stores the status as its string value, the same form the scheduling and snooze use cases write
 * and compare.
 */
package notifications;

import app.job.JobStatus;
import app.notifications.GeofenceNotificationRepository;

import usecase.UseCase;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateNotificationStatusUseCase extends UseCase<Unit, UpdateNotificationStatusUseCase.UpdateStatusParam> {
    public final GeofenceNotificationRepository notificationRepository;

    public UpdateNotificationStatusUseCase(GeofenceNotificationRepository notificationRepository) {
        super();
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        this.notificationRepository = notificationRepository;
    }

    @Override
    public Unit execute(UpdateStatusParam updateStatusParam) {
        Intrinsics.checkNotNullParameter(updateStatusParam, "params");
        // No visit lookup or scheduler call happens here, so the status is saved even for an id
        // that has no stored visit.
        this.notificationRepository.saveNotification(updateStatusParam.getVisitId(), updateStatusParam.getNotificationStatus().getValue());
        return Unit.INSTANCE;
    }

    /**
     * Immutable pair of visit id and status; the constructor rejects null for either one.
     */
    public static final class UpdateStatusParam {
        public final JobStatus notificationStatus;
        public final String visitId;

        public UpdateStatusParam(String visitId, JobStatus notificationStatus) {
            Intrinsics.checkNotNullParameter(visitId, "visitId");
            Intrinsics.checkNotNullParameter(notificationStatus, "notificationStatus");
            this.visitId = visitId;
            this.notificationStatus = notificationStatus;
        }

        public final JobStatus getNotificationStatus() {
            return this.notificationStatus;
        }

        public final String getVisitId() {
            return this.visitId;
        }

        @Override
        public String toString() {
            return "UpdateStatusParam(visitId=" + this.visitId + ", notificationStatus=" + this.notificationStatus + ')';
        }

        @Override
        public int hashCode() {
            // Combines the two field hashes with the factor 31; for example an id hash of 5 and a
            // status hash of 2 give 5 * 31 + 2 = 157.
            return (this.visitId.hashCode() * 31) + this.notificationStatus.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateStatusParam)) {
                return false;
            }
            UpdateStatusParam updateStatusParam = (UpdateStatusParam) obj;
            if (!Intrinsics.areEqual((Object) this.visitId, (Object) updateStatusParam.visitId)) {
                return false;
            }
            // The status is compared by reference with !=, while the id is compared by value.
            if (this.notificationStatus != updateStatusParam.notificationStatus) {
                return false;
            }
            return true;
        }
    }
}
