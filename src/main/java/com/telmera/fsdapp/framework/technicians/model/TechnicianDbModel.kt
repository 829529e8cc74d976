/*
 * Holds a technician's id, names, initials and an optional mobile number.
 */
package com.telmera.fsdapp.framework.technicians.model

data class TechnicianDbModel(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val initials: String,
    val mobileNumber: String?
)
