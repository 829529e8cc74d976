/*
 * Holds a technician's names, initials and optional mobile number; isCurrentUser is false unless a
 * caller sets it.
 */
package com.telmera.fsdapp.domain.technicians.model

data class Technician(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val initials: String,
    val mobileNumber: String?,
    val isCurrentUser: Boolean = false
)
