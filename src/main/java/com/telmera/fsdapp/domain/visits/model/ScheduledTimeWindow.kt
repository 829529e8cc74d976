/*
 * Start and end times of a visit's booked window, both held as java.util.Date.
 */
package com.telmera.fsdapp.domain.visits.model

import java.util.Date

data class ScheduledTimeWindow(
    var id: Long?,
    var visitId: String?,
    val scheduledStartTime: Date,
    val scheduledEndTime: Date
)
