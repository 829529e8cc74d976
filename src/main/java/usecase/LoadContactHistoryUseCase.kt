package usecase

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointment
import contacthistory.service.HistoricalAppointmentRepository

/**
 * One stored past appointment (params is its id), null when none has the id.
 */
class LoadContactHistoryUseCase(
    private val repository: HistoricalAppointmentRepository
) : UseCase<HistoricalAppointment?, String>() {
    override fun execute(params: String): HistoricalAppointment? = repository.getAppointment(params)
}
