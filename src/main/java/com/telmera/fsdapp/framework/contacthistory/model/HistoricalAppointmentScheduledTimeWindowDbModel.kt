/*
 * Holds an appointment's scheduled start and end; assign appointmentId before reading it.
 */
package com.telmera.fsdapp.framework.contacthistory.model

import java.util.Date

data class HistoricalAppointmentScheduledTimeWindowDbModel(
    val scheduledStartTime: Date,
    val scheduledEndTime: Date
) {
    lateinit var appointmentId: String
}
