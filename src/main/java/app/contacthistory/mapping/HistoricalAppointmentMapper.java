/*
 * Maps whole historical appointments between domain and database models, building each nested part
 * through the address, contact and scheduled time window mappers. The list conversions keep input
 * order and size. Toward the database form the mapper also derives two values: a job reference
 * taken from the job sequence number when none is set, and a start time copied from the mapped
 * scheduled window.
 */
package app.contacthistory.mapping;

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointment;
import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentDbModel;
import java.util.ArrayList;
import java.util.List;

public final class HistoricalAppointmentMapper {

    public static final List<HistoricalAppointmentDbModel> toDbAppointments(List<HistoricalAppointment> appointmentsToConvert) {
        List<HistoricalAppointmentDbModel> appointments = new ArrayList<HistoricalAppointmentDbModel>(appointmentsToConvert.size());
        for (HistoricalAppointment domainAppointment : appointmentsToConvert) {
            appointments.add(toDbAppointment(domainAppointment));
        }
        return appointments;
    }

    public static final List<HistoricalAppointment> toDomainAppointments(List<HistoricalAppointmentDbModel> appointmentsToConvert) {
        List<HistoricalAppointment> appointments = new ArrayList<HistoricalAppointment>(appointmentsToConvert.size());
        for (HistoricalAppointmentDbModel dBappoint : appointmentsToConvert) {
            appointments.add(toDomainAppointment(dBappoint));
        }
        return appointments;
    }

    public static final HistoricalAppointment toDomainAppointment(HistoricalAppointmentDbModel appointmentToConvert) {
        // Arguments go to the domain constructor by position, so their order must match it; the
        // window, address and contacts are converted, while technician ids are passed as returned.
        return new HistoricalAppointment(
            appointmentToConvert.getAppointmentId(),
            appointmentToConvert.getJobId(),
            appointmentToConvert.getDescription(),
            HistoricalAppointmentScheduledTimeWindowMapper.toDomainWindow(appointmentToConvert.getScheduledTimeWindow()),
            appointmentToConvert.getJobType(),
            HistoricalAppointmentAddressMapper.toDomain(appointmentToConvert.getAddress()),
            HistoricalAppointmentContactMapper.toDomainContacts(appointmentToConvert.getContacts()),
            appointmentToConvert.getTechnicianIds(),
            appointmentToConvert.getJobSequenceNumber(),
            appointmentToConvert.getJobReference()
        );
    }

    public static final HistoricalAppointmentDbModel toDbAppointment(HistoricalAppointment appointment) {
        // Only the appointment id goes through the constructor and every other field is set
        // afterwards; the scheduled window must be set before the start time is read back from it
        // below.
        HistoricalAppointmentDbModel historicalAppointmentDbModel =
            new HistoricalAppointmentDbModel(appointment.getAppointmentId());

        historicalAppointmentDbModel.setJobType(appointment.getJobType());
        historicalAppointmentDbModel.setDescription(appointment.getDescription());
        historicalAppointmentDbModel.setScheduledTimeWindow(
            HistoricalAppointmentScheduledTimeWindowMapper.toDbWindow(appointment.getScheduledTimeWindow())
        );

        historicalAppointmentDbModel.setAddress(
            HistoricalAppointmentAddressMapper.toDbModel(appointment.getAddress())
        );

        historicalAppointmentDbModel.setContacts(HistoricalAppointmentContactMapper.toDbContacts(appointment.getContacts()));
        historicalAppointmentDbModel.setJobId(appointment.getJobId());
        historicalAppointmentDbModel.setTechnicianIds(appointment.getTechnicianIds());
        historicalAppointmentDbModel.setJobSequenceNumber(appointment.getJobSequenceNumber());

        String jobReference = appointment.getJobReference();
        // For example, a sequence number of 42 with no job reference stores the reference "42".
        if (jobReference == null) {
            // Fall back to the job sequence number as job reference
            jobReference = String.valueOf(appointment.getJobSequenceNumber());
        }
        historicalAppointmentDbModel.setJobReference(jobReference);

        // The start time is read from the database window just built rather than from the domain
        // window, so it always equals the stored window's start.
        historicalAppointmentDbModel.setStartTime(
            historicalAppointmentDbModel.getScheduledTimeWindow().getScheduledStartTime()
        );

        return historicalAppointmentDbModel;
    }
}
