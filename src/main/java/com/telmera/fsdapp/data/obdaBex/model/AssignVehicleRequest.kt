/*
 * Pairs a numeric vehicle id with a start date held as text.
 */
package com.telmera.fsdapp.data.obdaBex.model

data class AssignVehicleRequest(
    val vehicleId: Long,
    val startDate: String
)
