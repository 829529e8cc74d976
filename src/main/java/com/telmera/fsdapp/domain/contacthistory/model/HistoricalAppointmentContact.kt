/*
 * A historical appointment's contact, with its contact methods and a primary flag.
 */
package com.telmera.fsdapp.domain.contacthistory.model

data class HistoricalAppointmentContact(
    var id: String,
    var appointmentId: String?,
    var name: String,
    val companyName: String?,
    var methods: List<HistoricalAppointmentContactMethod>,
    val primary: Boolean
)
