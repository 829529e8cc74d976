/*
 * Builds HistoricalAppointmentUiModel objects from contact-history appointments, delegating the
 * time window, address and contacts to the other Historical mappers and sharing no state with
 * them. The list method maps in input order and does not catch, so a single appointment that
 * cannot be converted makes the whole call throw.
 */
package mappers;

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointment;
import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointmentContact;
import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus;
import com.telmera.fsdapp.ui.model.AddressUiModel;
import com.telmera.fsdapp.ui.model.ContactUiModel;
import com.telmera.fsdapp.ui.model.HistoricalAppointmentUiModel;
import com.telmera.fsdapp.ui.model.ScheduledTimeWindowUiModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HistoricalAppointmentMapper {

    public HistoricalAppointmentMapper() {
        super();
    }

    public static final List<HistoricalAppointmentUiModel> toHistoricalAppointmentUiModels(
            List<HistoricalAppointment> toConvert) {
        Intrinsics.checkNotNullParameter(toConvert, "toConvert");
        ArrayList<HistoricalAppointmentUiModel> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(toConvert, 10));
        Iterator<HistoricalAppointment> iterator = toConvert.iterator();

        while (iterator.hasNext()) {
            models.add(toHistoricalAppointmentUiModel(iterator.next()));
        }

        return models;
    }

    public static final HistoricalAppointmentUiModel toHistoricalAppointmentUiModel(HistoricalAppointment toConvert) {
        Intrinsics.checkNotNullParameter(toConvert, "toConvert");
        String description = toConvert.getDescription();
        // Computed before the contact search, so a null time window throws from
        // HistoricalTimeWindowMapper's parameter check even when a primary contact exists.
        ScheduledTimeWindowUiModel timeWindow =
                HistoricalTimeWindowMapper.toScheduledTimeWindowUiModel(toConvert.getScheduledTimeWindow());
        String jobType = toConvert.getJobType();

        // The model is built around the first primary contact; without one there is nothing to show.
        for (HistoricalAppointmentContact contact : toConvert.getContacts()) {
            if (contact.getPrimary()) {
                ContactUiModel primaryContact = HistoricalContactMapper.toContactUiModel(contact);
                AddressUiModel address = HistoricalAddressMapper.toAddressUiModel(toConvert.getAddress());
                // Holds every contact, the primary one included, so the primary appears both on
                // its own and in this list.
                List<ContactUiModel> contacts = HistoricalContactMapper.toContactUiModels(toConvert.getContacts());
                String jobId = toConvert.getJobId();
                String appointmentId = toConvert.getAppointmentId();
                List emptyList = CollectionsKt.emptyList();
                int jobSequenceNumber = toConvert.getJobSequenceNumber();
                String jobReference = toConvert.getJobReference();
                // Falls back to the sequence number as text: a null reference with sequence number
                // 42 gives "42".
                String reference = jobReference == null
                        ? String.valueOf(toConvert.getJobSequenceNumber()) : jobReference;
                // Historical models always get an empty list, a null and the DISPATCHED status in
                // these slots, whatever the appointment held.
                return new HistoricalAppointmentUiModel(description, timeWindow, jobType, primaryContact, address,
                        contacts, jobId, appointmentId, emptyList, jobSequenceNumber, reference, null,
                        VisitStatus.DISPATCHED);
            }
        }

        // Reached when the contacts list is empty or has no primary contact.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
