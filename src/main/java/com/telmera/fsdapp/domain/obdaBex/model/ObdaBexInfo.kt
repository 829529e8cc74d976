/*
 * Holds a vehicle id with an optional name, compared by value as a data class.
 */
package com.telmera.fsdapp.domain.obdaBex.model

data class ObdaBexInfo(
    val vehicleId: Long,
    val vehicleName: String?
)
