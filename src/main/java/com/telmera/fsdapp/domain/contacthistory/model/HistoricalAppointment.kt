/*
 * Record of one past appointment, bundling its job details with the scheduled window, site
 * address, contacts and assigned technician ids.
 */
package com.telmera.fsdapp.domain.contacthistory.model

/**
 * Only appointmentId, description and contacts are var, so only these can be reassigned after
 * construction.
 */
data class HistoricalAppointment(
    var appointmentId: String,
    val jobId: String,
    var description: String? = null,
    val scheduledTimeWindow: HistoricalAppointmentScheduledTimeWindow,
    val jobType: String,
    val address: HistoricalAppointmentAddress,
    var contacts: List<HistoricalAppointmentContact> = emptyList(),
    val technicianIds: List<Int> = emptyList(),
    val jobSequenceNumber: Int,
    val jobReference: String?
)
