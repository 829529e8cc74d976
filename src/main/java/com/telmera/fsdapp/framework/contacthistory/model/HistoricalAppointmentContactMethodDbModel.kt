/*
 * Stores one contact method as a type and value pair.
 */
package com.telmera.fsdapp.framework.contacthistory.model

data class HistoricalAppointmentContactMethodDbModel(
    val type: String,
    val value: String
) {
    /**
     * Stays 0 until set.
     */
    var contactId: Long = 0
    var id: Long = 0
}
