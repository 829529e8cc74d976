/*
 * Gathers a historical appointment's job details, technicians, contacts, time window and address
 * under one appointmentId.
 */
package com.telmera.fsdapp.framework.contacthistory.model

import java.util.Date

data class HistoricalAppointmentDbModel(
    var appointmentId: String
) {
    /**
     * These body properties are ignored by equals, hashCode and copy, which use only
     * appointmentId.
     */
    var jobSequenceNumber: Int = 0
    var description: String? = null
    var startTime: Date? = null
    var jobType: String = ""
    var jobId: String = ""
    var jobReference: String = ""
    var technicianIds: List<Int> = emptyList()
    var contacts: List<HistoricalAppointmentContactDbModel> = emptyList()
    lateinit var scheduledTimeWindow: HistoricalAppointmentScheduledTimeWindowDbModel
    lateinit var address: HistoricalAppointmentAddressDbModel
}
