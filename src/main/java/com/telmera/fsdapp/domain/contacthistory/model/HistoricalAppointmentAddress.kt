/*
 * Site address for one historical appointment; appointmentId is nullable and reassignable.
 */
package com.telmera.fsdapp.domain.contacthistory.model

data class HistoricalAppointmentAddress(
    val siteId: String,
    var appointmentId: String?,
    val fullAddress: String,
    val longitude: Float,
    val latitude: Float
)
