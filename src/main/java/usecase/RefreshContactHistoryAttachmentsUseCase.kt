package usecase

import app.attachments2.AttachmentStore
import contacthistory.service.HistoricalAppointmentRepository

/**
 * Fetches the attachments of a past appointment's job (params is the appointment id) from the
 * server into the local store. An unknown appointment does nothing.
 */
class RefreshContactHistoryAttachmentsUseCase(
    private val repository: HistoricalAppointmentRepository,
    private val attachmentStore: AttachmentStore
) : UseCase<Unit, String>() {
    override fun execute(params: String) {
        repository.getAppointment(params)?.let { attachmentStore.listAttachments(it.jobId) }
    }
}
