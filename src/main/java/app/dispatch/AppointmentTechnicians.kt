package app.dispatch

import app.technicians2.TechnicianRepository
import com.telmera.fsdapp.domain.technicians.model.Technician
import contacthistory.service.HistoricalAppointmentRepository
import usecase.UseCase

/**
 * The technicians of one past appointment (params is the appointment id), in the order the
 * appointment lists them; empty when no stored appointment has the id.
 */
class AppointmentTechnicians(
    val contactHistoryRepository: HistoricalAppointmentRepository,
    val techniciansRepository: TechnicianRepository
) : UseCase<List<Technician>, String>() {
    override fun execute(params: String): List<Technician> {
        val appointment = contactHistoryRepository.getAppointment(params) ?: return emptyList()
        return techniciansRepository.getTechnicians(appointment.technicianIds)
    }
}
