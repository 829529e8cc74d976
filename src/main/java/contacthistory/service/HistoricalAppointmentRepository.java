/*
 * Declares the service-level operations on historical appointments: a single lookup, and one
 * month's appointments for a set of contacts. Export and upload take that same contact, year and
 * month selection plus a file name, and both are declared to throw IOException.
 */
package contacthistory.service;

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointment;

import java.io.IOException;
import java.util.List;

public interface HistoricalAppointmentRepository {

    HistoricalAppointment getAppointment(String appointmentId);

    List<HistoricalAppointment> getAppointmentsPage(
            List<String> contactIds,
            int year, int month);

    void exportAppointments(
            List<String> contactIds,
            int year,
            int month,
            String fileName) throws IOException;

    void uploadAppointments(
            List<String> contactIds,
            int year,
            int month,
            String fileName) throws IOException;

}
