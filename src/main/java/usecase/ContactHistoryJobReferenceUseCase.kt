package usecase

import contacthistory.service.HistoricalAppointmentRepository

/**
 * The job reference of a stored past appointment (params is its id); "" when none has the id.
 */
class ContactHistoryJobReferenceUseCase(
    private val repository: HistoricalAppointmentRepository
) : UseCase<String, String>() {
    override fun execute(params: String): String = repository.getAppointment(params)?.jobReference ?: ""
}
