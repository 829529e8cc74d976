package contacthistorydata;

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointment;

import java.util.List;

/**
 * The stored past appointments of contacts, whole (time window, address, contacts and their
 * methods). Implemented by app.contacthistory.dao.HistoricalAppointmentGateway.
 */
public interface ContactHistoryDao {

    void insertAppointments(List<HistoricalAppointment> appointments);

    /** Deletes the appointments that have any of these contacts. */
    void deleteByContactIds(List<String> contactIds);

    /** Null when no appointment has this id. */
    HistoricalAppointment getAppointment(String appointmentId);

    /** The appointments of these contacts from position offset on, at most limit of them. */
    List<HistoricalAppointment> getAppointments(List<String> contactIds, int offset, int limit);
}
