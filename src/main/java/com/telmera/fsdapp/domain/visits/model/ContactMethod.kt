/*
 * One way to reach a contact, given as a type string and value.
 */
package com.telmera.fsdapp.domain.visits.model

data class ContactMethod(
    val type: String,
    val value: String
)
