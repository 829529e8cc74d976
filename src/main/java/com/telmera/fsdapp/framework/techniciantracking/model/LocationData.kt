/*
 * Holds one position fix: coordinates, speed, heading, altitude and horizontal accuracy.
 */
package com.telmera.fsdapp.framework.techniciantracking.model

data class LocationData(
    val latitude: Float,
    val longitude: Float,
    val speed: Float,
    val heading: Float,
    val altitude: Int,
    val horizontalAccuracy: Int,
)
