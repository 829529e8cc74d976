/*
 * Declares contact-row access by appointment id, with an insert that returns a long the store uses
 * as the contact's id.
 */
package app.contacthistory.dao;

import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentContactDbModel;

import java.util.List;

public interface HistoricalContactDao {

    List<HistoricalAppointmentContactDbModel> getByAppointmentId(String appointmentId);

    long insert(HistoricalAppointmentContactDbModel contact);

}
