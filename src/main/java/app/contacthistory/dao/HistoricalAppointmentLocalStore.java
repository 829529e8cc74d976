/*
 * Declares the persistence operations the gateway calls on database models: bulk save, deletion by
 * contact ids, lookup by id, and a contact-id query narrowed to one year and month.
 */
package app.contacthistory.dao;

import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentDbModel;

import java.util.List;

public interface HistoricalAppointmentLocalStore {

    void saveAll(
            List<HistoricalAppointmentDbModel> appointments);

    void deleteByContactIds(
            List<String> contactIds);

    List<HistoricalAppointmentDbModel> getByContactIds(
            List<String> contactIds,
            int year,
            int month);

    HistoricalAppointmentDbModel getById(
            String id);

}
