/*
 * Converts an appointment's scheduled time window, a start and end time plus the appointment id,
 * between domain and database models in both directions.
 */
package app.contacthistory.mapping;

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointmentScheduledTimeWindow;
import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentScheduledTimeWindowDbModel;

public final class HistoricalAppointmentScheduledTimeWindowMapper {

    public static final HistoricalAppointmentScheduledTimeWindowDbModel toDbWindow(HistoricalAppointmentScheduledTimeWindow windowToConvert) {
        // Start and end times go through the constructor; the appointment id is set only when
        // non-null, as in the address and contact mappers.
        HistoricalAppointmentScheduledTimeWindowDbModel historicalWindow =
            new HistoricalAppointmentScheduledTimeWindowDbModel(
                windowToConvert.getScheduledStartTime(),
                windowToConvert.getScheduledEndTime()
            );

        String appointmentId = windowToConvert.getAppointmentId();
        if (appointmentId != null) {
            historicalWindow.setAppointmentId(appointmentId);
        }

        return historicalWindow;
    }

    public static final HistoricalAppointmentScheduledTimeWindow toDomainWindow(HistoricalAppointmentScheduledTimeWindowDbModel windowToConvert) {
        // The domain constructor takes the appointment id first, before start and end.
        return new HistoricalAppointmentScheduledTimeWindow(
            windowToConvert.getAppointmentId(),
            windowToConvert.getScheduledStartTime(),
            windowToConvert.getScheduledEndTime()
        );
    }


}
