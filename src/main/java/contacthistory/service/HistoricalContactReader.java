/*
 * Declares a lookup that returns the historical appointment contacts for an account number.
 */
package contacthistory.service;

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointmentContact;

import java.util.List;

public interface HistoricalContactReader {

    List<HistoricalAppointmentContact> findContacts(String accountNumber);

}
