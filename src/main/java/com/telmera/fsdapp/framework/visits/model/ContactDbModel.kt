/*
 * Contact with id, visitId and method list assigned after construction.
 */
package com.telmera.fsdapp.framework.visits.model

data class ContactDbModel(
    val contactId: String,
    val primary: Boolean,
    val name: String,
    val companyName: String?
) {
    var id: Long = 0
    lateinit var visitId: String
    /**
     * Body property, so copy() resets it to an empty list.
     */
    var methods: List<ContactMethodDbModel> = emptyList()
}
