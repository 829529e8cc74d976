/*
 * Lists the technicians assigned to the appointment whose id is passed in, found through the
 * contact history. The signed-in user is moved to the front and flagged as the current user.
 */
package app.dispatch

import app.technicians2.TechnicianRepository
import usecase.UseCase
import tf.UserInfoRepository
import com.telmera.fsdapp.domain.technicians.model.Technician
import contacthistory.service.HistoricalAppointmentRepository

class AppointmentTechniciansUseCase(
    val contactHistoryRepository: HistoricalAppointmentRepository,
    val techniciansRepository: TechnicianRepository,
    val userInfoRepository: UserInfoRepository
) : UseCase<List<Technician>, String>() {
    override fun execute(params: String): List<Technician> {
        val technicians = mutableListOf<Technician>()
        // An unknown appointment yields an empty list rather than null.
        contactHistoryRepository.getAppointment(params)?.let {
            technicians.addAll(techniciansRepository.getTechnicians(it.technicianIds))
        }
        putCurrentUserFirst(technicians, userInfoRepository)
        return technicians
    }
}

internal fun putCurrentUserFirst(technicians: MutableList<Technician>, userInfoRepository: UserInfoRepository) {
    userInfoRepository.getUserInfo()?.let { userInfo ->
        technicians.firstOrNull { it.id == userInfo.id }?.let { selfTechnician ->
            technicians.remove(selfTechnician)
            // Only the first matching entry is moved. Removing it and inserting a copy keeps the
            // size, so [A, B, Me] becomes [Me(current), A, B].
            technicians.add(index = 0, element = selfTechnician.copy(isCurrentUser = true))
        }
    }
}
