package usecase

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointment
import contacthistory.service.HistoricalAppointmentRepository

/**
 * The first page of the contacts' past appointments: the page is fetched from the server and
 * replaces what was stored for these contacts, then read back from the store. A failed fetch
 * leaves the store as it was; the stored page comes back with the error.
 */
class RefreshContactHistoryUseCase(
    private val repository: HistoricalAppointmentRepository
) : UseCase<RefreshContactHistoryUseCase.Result, RefreshContactHistoryUseCase.Params>() {

    /**
     * offset counts appointments (0, 10, 20 ...), limit is the page size; the appointments are
     * those that started before startTime.
     */
    data class Params(
        val contactIds: List<String>,
        val offset: Int,
        val limit: Int,
        val startTime: String
    ) {
        /** The server counts pages, not appointments. */
        val pageIndex: Int get() = if (limit > 0) offset / limit else 0
    }

    /** The page read from the store, and the fetch's error if it failed. */
    data class Result(
        val items: List<HistoricalAppointment>,
        val error: Exception?
    )

    override fun execute(params: Params): Result {
        val error = try {
            repository.exportAppointments(params.contactIds, params.pageIndex, params.limit, params.startTime)
            null
        } catch (e: Exception) {
            e
        }
        return Result(repository.getAppointmentsPage(params.contactIds, params.offset, params.limit), error)
    }
}
