/*
 * Scheduled start and end of a historical appointment, as java.util.Date values.
 */
package com.telmera.fsdapp.domain.contacthistory.model

import java.util.Date

data class HistoricalAppointmentScheduledTimeWindow(
    var appointmentId: String?,
    val scheduledStartTime: Date,
    val scheduledEndTime: Date
)
