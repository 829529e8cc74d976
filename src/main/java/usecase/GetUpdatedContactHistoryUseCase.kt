package usecase

import contacthistory.service.HistoricalAppointmentRepository

/**
 * A later page of the contacts' past appointments: fetched from the server and added to what is
 * stored, then that page read back from the store. A failed fetch comes back as the error, with
 * whatever the store has for that page.
 */
class GetUpdatedContactHistoryUseCase(
    private val repository: HistoricalAppointmentRepository
) : UseCase<RefreshContactHistoryUseCase.Result, RefreshContactHistoryUseCase.Params>() {

    override fun execute(params: RefreshContactHistoryUseCase.Params): RefreshContactHistoryUseCase.Result {
        val error = try {
            repository.uploadAppointments(params.contactIds, params.pageIndex, params.limit, params.startTime)
            null
        } catch (e: Exception) {
            e
        }
        return RefreshContactHistoryUseCase.Result(
            repository.getAppointmentsPage(params.contactIds, params.offset, params.limit),
            error
        )
    }
}
