/*
 * Pulls appointment pages for a set of contact ids from the remote API and stores them through the
 * DAO, either replacing or adding to what is held locally. Reads of a single appointment or of a
 * page go only to the DAO and never to the network.
 */
package app.contacthistory2;

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointment;

import java.io.IOException;
import java.util.List;

import contacthistorydata.ContactHistoryApiService;
import contacthistorydata.ContactHistoryDao;

import contacthistory.service.HistoricalAppointmentRepository;

public final class ContactHistorySyncRepository implements HistoricalAppointmentRepository {
    public final ContactHistoryApiService apiService;
    public final ContactHistoryDao contactHistoryDao;

    public ContactHistorySyncRepository(ContactHistoryApiService apiService, ContactHistoryDao contactHistoryDao) {
        this.apiService = apiService;
        this.contactHistoryDao = contactHistoryDao;
    }

    @Override // contacthistory.service.HistoricalAppointmentRepository
    public void exportAppointments(List<String> contactIds, int offset, int limit, String visitStartTime) throws IOException {
        // Fetching first means an IOException from the API leaves the stored rows untouched, since
        // the delete below has not yet run.
        List<HistoricalAppointment> appointments = this.apiService.fetchAppointments(contactIds, offset, limit, visitStartTime);
        // Replaces the stored appointments of these contacts with the fetched ones
        this.contactHistoryDao.deleteByContactIds(contactIds);
        this.contactHistoryDao.insertAppointments(appointments);
    }

    @Override // contacthistory.service.HistoricalAppointmentRepository
    public void uploadAppointments(List<String> contactIds, int offset, int limit, String visitStartTime) throws IOException {
        // Unlike exportAppointments, nothing is deleted first, so rows already stored for these
        // contacts stay alongside the new page.
        this.contactHistoryDao.insertAppointments(this.apiService.fetchAppointments(contactIds, offset, limit, visitStartTime));
    }

    @Override // contacthistory.service.HistoricalAppointmentRepository
    public HistoricalAppointment getAppointment(String id) {
        // The DAO can yield null for an unknown id, which is why findContacts in
        // ContactHistoryRepository checks for it.
        return this.contactHistoryDao.getAppointment(id);
    }

    @Override // contacthistory.service.HistoricalAppointmentRepository
    public List<HistoricalAppointment> getAppointmentsPage(List<String> contactIds, int offset, int limit) {
        return this.contactHistoryDao.getAppointments(contactIds, offset, limit);
    }
}
