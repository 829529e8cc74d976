/*
 * Value type pairing a free-text address with its longitude and latitude.
 */
package com.telmera.fsdapp.domain.visits.model

data class Address(
    var id: Long?,
    var visitId: String?,
    val fullAddress: String,
    val longitude: Float,
    val latitude: Float
)
