/*
 * Holds a geofence's string id with its latitude and longitude coordinates.
 */
package com.telmera.fsdapp.framework.geofence.model

data class GeofenceInfoDbModel(
    val id: String,
    val latitude: Double,
    val longitude: Double
)
