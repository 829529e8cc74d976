/*
 * Builds VisitUiModel objects for visits, combining the time window, contact and address mappers
 * with a status lookup. toVisitUiModel throws when a visit has no time window or no primary
 * contact. toVisitUiModels catches any exception per visit, logs it and leaves that visit out, so
 * the result can be shorter than the input but keeps its order. findVisitStatus resolves the
 * visit's status text to a VisitStatus constant.
 */
package mappers;

import com.telmera.fsdapp.domain.visits.model.Contact;
import com.telmera.fsdapp.domain.visits.model.ScheduledTimeWindow;
import com.telmera.fsdapp.domain.visits.model.Visit;
import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus;
import com.telmera.fsdapp.ui.model.AddressUiModel;
import com.telmera.fsdapp.ui.model.ContactUiModel;
import com.telmera.fsdapp.ui.model.ScheduledTimeWindowUiModel;
import com.telmera.fsdapp.ui.model.VisitUiModel;

import app.logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VisitMapper {

    public VisitMapper() {
        super();
    }

    public static final VisitUiModel toVisitUiModel(Visit visit) {
        Intrinsics.checkNotNullParameter(visit, "v");
        String id = visit.getId();
        String description = visit.getDescription();
        ScheduledTimeWindow scheduledTimeWindow = visit.getScheduledTimeWindow();
        // Throws when the window is missing, so such visits fail before their contacts are looked
        // at.
        Intrinsics.checkNotNull(scheduledTimeWindow);

        long startTime = scheduledTimeWindow.getScheduledStartTime().getTime();
        // A new Date built from the start time's milliseconds, so the model does not share the
        // window's Date instance.
        Date startDate = new Date(startTime);
        ScheduledTimeWindowUiModel timeWindow =
                ScheduledTimeWindowMapper.toScheduledTimeWindowUiModel(visit.getScheduledTimeWindow());
        String jobType = visit.getJobType();

        // The model is built around the first primary contact; without one the visit cannot be shown.
        for (Contact contact : visit.getContacts()) {
            if (contact.getPrimary()) {
                ContactUiModel primaryContact = ContactMapper.toContactUiModel(contact);
                AddressUiModel address = AddressMapper.toAddressUiModel(visit.getAddress());
                List<ContactUiModel> contacts = ContactMapper.toContactUiModels(visit.getContacts());
                Date dispatchTime = visit.getDispatchTime();
                Date lastUpdated = visit.getLastUpdated();
                VisitStatus status = findVisitStatus(visit);
                String jobId = visit.getJobId();
                // Null job and appointment ids become empty strings in the model.
                if (jobId == null) {
                    jobId = "";
                }

                String appointmentId = visit.getAppointmentId();
                if (appointmentId == null) {
                    appointmentId = "";
                }

                int jobSequenceNumber = visit.getJobSequenceNumber();
                String jobReference = visit.getJobReference();
                // With no reference, the sequence number is shown as text, e.g. sequence 7 gives
                // "7".
                if (jobReference == null) {
                    jobReference = String.valueOf(visit.getJobSequenceNumber());
                }

                boolean multiDay = visit.isMultiDay();
                // The empty list and the null passed to the model are fixed values here, not taken
                // from the visit.
                return new VisitUiModel(id, description, startDate, timeWindow, jobType, primaryContact, address,
                        contacts, dispatchTime, lastUpdated, status, jobId, appointmentId, CollectionsKt.emptyList(), null,
                        jobSequenceNumber, jobReference, multiDay);
            }
        }

        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public static final List<VisitUiModel> toVisitUiModels(List<Visit> toConvert) {
        Intrinsics.checkNotNullParameter(toConvert, "visits");
        List<VisitUiModel> visits = new ArrayList<>();
        for (Visit visit : toConvert) {
            try {
                visits.add(toVisitUiModel(visit));
            } catch (Exception e) {
                // The tag and exception go to the debug log, and the loop then moves on to the
                // next visit.
                Logger.companion.d("ConvertVisitsToUiModel", e);
            }
        }

        return visits;
    }

    /**
     * Compares the visit's status with each VisitStatus's status text ignoring case, in
     * declaration order, and returns the first match, so text differing only in case, such as
     * "Done" and "done", resolves to the same constant. Text that matches no constant gives
     * DISPATCHED.
     */
    public static final VisitStatus findVisitStatus(Visit visit) {
        for (VisitStatus status : VisitStatus.values()) {
            String statusName = status.getStatus().toLowerCase();
            Intrinsics.checkNotNullExpressionValue(statusName, "this as java.lang.String).toLowerCase()");
            String visitStatus = visit.getStatus().toLowerCase();
            Intrinsics.checkNotNullExpressionValue(visitStatus, "this as java.lang.String).toLowerCase()");

            if (Intrinsics.areEqual(statusName, visitStatus)) {
                return status;
            }
        }

        return VisitStatus.DISPATCHED;
    }
}
