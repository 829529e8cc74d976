/*
 * Pairs a numeric vehicle id with a non-null name.
 */
package com.telmera.fsdapp.framework.obdaBex.model

data class VehicleInfoDbModel(
    val id: Long,
    val name: String
)
