/*
 * Immutable point holding a string id plus latitude and longitude doubles.
 */
package com.telmera.fsdapp.domain.geofence.model

data class GeofenceInfo(
    val id: String,
    val latitude: Double,
    val longitude: Double
)
