/*
 * One way to reach a contact, given as type and value strings.
 */
package com.telmera.fsdapp.domain.contacthistory.model

data class HistoricalAppointmentContactMethod(
    val type: String,
    val value: String
)
