/*
 * Holds one contact of a historical appointment along with its contact methods.
 */
package com.telmera.fsdapp.framework.contacthistory.model

data class HistoricalAppointmentContactDbModel(
    val contactId: String,
    val primaryContact: Boolean,
    val name: String,
    val companyName: String?
) {
    /**
     * Reading this before it is assigned throws.
     */
    lateinit var appointmentId: String
    var id: Long = 0
    var methods: List<HistoricalAppointmentContactMethodDbModel> = emptyList()
}
