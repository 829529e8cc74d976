/*
 * A named contact, with an optional visit link, a list of type/value contact methods, and a
 * primary flag.
 */
package com.telmera.fsdapp.domain.visits.model

data class Contact(
    var id: String,
    var visitId: String?,
    var name: String,
    val companyName: String?,
    var methods: List<ContactMethod>,
    val primary: Boolean
)
