/*
 * Answers contact lookups for a stored appointment by reading it from the local DAO and returning
 * its contacts, with an empty list in place of null so callers always receive a list.
 */
package app.contacthistory2;

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointment;
import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointmentContact;

import java.util.List;

import contacthistorydata.ContactHistoryDao;

import contacthistory.service.HistoricalContactReader;

import kotlin.collections.CollectionsKt;

public final class ContactHistoryRepository implements HistoricalContactReader {
    public final ContactHistoryDao contactHistoryDao;

    public ContactHistoryRepository(ContactHistoryDao contactHistoryDao) {
        this.contactHistoryDao = contactHistoryDao;
    }

    @Override // contacthistory.service.HistoricalContactReader
    public List<HistoricalAppointmentContact> findContacts(String appointmentId) {
        List<HistoricalAppointmentContact> contacts;
        HistoricalAppointment appointment = this.contactHistoryDao.getAppointment(appointmentId);
        // An unknown appointment or one without contacts yields an empty list
        if (appointment == null || (contacts = appointment.getContacts()) == null) {
            // The fallback from CollectionsKt.emptyList is read-only, so callers must not add to
            // or remove from a returned list.
            contacts = CollectionsKt.emptyList();
        }
        return contacts;
    }
}
