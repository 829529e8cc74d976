/*
 * Address text with coordinates; id and visitId are set after construction.
 */
package com.telmera.fsdapp.framework.visits.model

data class AddressDbModel(
    val fullAddress: String,
    val longitude: Float,
    val latitude: Float
) {
    var id: Long = 0
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var visitId: String
}
