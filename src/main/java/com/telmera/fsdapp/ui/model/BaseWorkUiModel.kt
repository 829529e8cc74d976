package com.telmera.fsdapp.ui.model

import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus

/**
 * A job as the cards and the map show it: a visit (VisitUiModel) or a past appointment
 * (HistoricalAppointmentUiModel).
 */
abstract class BaseWorkUiModel {
    abstract val id: String
    abstract val scheduledTimeWindow: ScheduledTimeWindowUiModel?
    abstract val jobType: String
    abstract val customer: ContactUiModel
    abstract val address: AddressUiModel
    abstract val contacts: List<ContactUiModel>
    abstract var status: VisitStatus
    abstract var visitOrderNumber: String?
    abstract var jobSequenceNumber: Int
    abstract var jobReference: String
}
