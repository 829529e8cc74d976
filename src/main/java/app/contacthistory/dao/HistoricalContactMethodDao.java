/*
 * Declares contact-method access: list the methods for one numeric contact id, or insert a single
 * method.
 */
package app.contacthistory.dao;

import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentContactMethodDbModel;

import java.util.List;

public interface HistoricalContactMethodDao {

    List<HistoricalAppointmentContactMethodDbModel> getByContactId(long contactId);

    void insert(HistoricalAppointmentContactMethodDbModel contactMethod);
}
