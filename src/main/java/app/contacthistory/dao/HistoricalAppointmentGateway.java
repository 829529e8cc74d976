/*
 * Implements ContactHistoryDao on top of a HistoricalAppointmentLocalStore, converting between
 * domain appointments and database models with HistoricalAppointmentMapper. Writes map domain
 * objects to database models before handing them to the store. Reads take database models from the
 * store and map them back, and deletion passes contact ids straight through.
 */
package app.contacthistory.dao;

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointment;
import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentDbModel;

import java.util.List;

import app.contacthistory.mapping.HistoricalAppointmentMapper;

import contacthistorydata.ContactHistoryDao;

/**
 * Implementation of {@link ContactHistoryDao}
 */
public final class HistoricalAppointmentGateway implements ContactHistoryDao {

    public final HistoricalAppointmentLocalStore store;

    public HistoricalAppointmentGateway(HistoricalAppointmentLocalStore contactHistoryGateway) {
        this.store = contactHistoryGateway;
    }

    @Override
    public void insertAppointments(List<HistoricalAppointment> appointments) {
        // The whole list is converted before the store sees any of it.
        List<HistoricalAppointmentDbModel> dbAppointments =
                HistoricalAppointmentMapper.toDbAppointments(appointments);

        store.saveAll(dbAppointments);
    }

    @Override
    public void deleteByContactIds(List<String> contactIds) {
        store.deleteByContactIds(contactIds);
    }

    @Override
    public HistoricalAppointment getAppointment(String appointmentId) {
        HistoricalAppointmentDbModel appointment = store.getById(appointmentId);

        // A missing appointment yields null rather than being passed to the mapper.
        if (appointment != null) {
            return HistoricalAppointmentMapper.toDomainAppointment(appointment);
        }
        return null;
    }

    @Override
    public List<HistoricalAppointment> getAppointments(
            List<String> contactIds,
            int year,
            int month) {
        // Filtering by contact ids, year and month happens in the store; this method only maps the
        // result.
        List<HistoricalAppointmentDbModel> dbAppointments =
                store.getByContactIds(contactIds, year, month);

        return HistoricalAppointmentMapper.toDomainAppointments(dbAppointments);
    }
}
