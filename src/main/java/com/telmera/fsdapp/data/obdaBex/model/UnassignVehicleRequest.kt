/*
 * Holds only an end date, kept as a plain string, not parsed.
 */
package com.telmera.fsdapp.data.obdaBex.model

data class UnassignVehicleRequest(
    val endDate: String
)
