/*
 * Declares the two operations for time windows: store one window, and look one up by appointment
 * id.
 */
package app.contacthistory.dao;

import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentScheduledTimeWindowDbModel;

public interface HistoricalAppointmentTimeWindowRepository {
    void insert(HistoricalAppointmentScheduledTimeWindowDbModel appointment);

    HistoricalAppointmentScheduledTimeWindowDbModel findByAppointmentId(String appointmentId);
}
