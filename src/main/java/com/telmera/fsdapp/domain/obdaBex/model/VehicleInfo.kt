/*
 * Pairs a vehicle id with a non-null name, compared by value as a data class.
 */
package com.telmera.fsdapp.domain.obdaBex.model

data class VehicleInfo(
    val id: Long,
    val name: String
)
