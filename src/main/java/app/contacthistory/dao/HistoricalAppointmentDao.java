/*
 * Declares appointment row access: lookup by id, bulk save, deletion by contact ids, and a query
 * by contact ids for one year and month.
 */
package app.contacthistory.dao;

import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentDbModel;

import java.util.List;

public interface HistoricalAppointmentDao {

    HistoricalAppointmentDbModel getById(String id);

    void saveAll(List<HistoricalAppointmentDbModel> appointments);

    void deleteByContactIds(List<String> contactIds);

    List<HistoricalAppointmentDbModel> getByContactIds(List<String> contactIds, int year, int month);

}
