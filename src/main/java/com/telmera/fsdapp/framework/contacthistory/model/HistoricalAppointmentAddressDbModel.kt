/*
 * Holds a historical appointment's site address and coordinates; assign appointmentId before
 * reading it.
 */
package com.telmera.fsdapp.framework.contacthistory.model

data class HistoricalAppointmentAddressDbModel(
    val siteId: String,
    val fullAddress: String,
    val longitude: Float,
    val latitude: Float
) {
    lateinit var appointmentId: String
}
