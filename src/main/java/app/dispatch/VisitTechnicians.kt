package app.dispatch

import app.technicians2.TechnicianRepository
import app.visits.store.VisitStore
import com.telmera.fsdapp.domain.technicians.model.Technician
import usecase.UseCase
import tf.UserInfoRepository

/**
 * The technicians of one visit (params is the visit id), the signed-in user first as the current
 * user; the visits counterpart of AppointmentTechniciansUseCase.
 */
class VisitTechnicians(
    val visitStore: VisitStore,
    val techniciansRepository: TechnicianRepository,
    val userInfoRepository: UserInfoRepository
) : UseCase<List<Technician>, String>() {
    /**
     * Returns an empty list when no stored visit has the id in params.
     */
    override fun execute(params: String): List<Technician> {
        val technicians = mutableListOf<Technician>()
        visitStore.getVisit(params)?.let {
            technicians.addAll(techniciansRepository.getTechnicians(it.technicianIds))
        }
        putCurrentUserFirst(technicians, userInfoRepository)
        return technicians
    }
}
