/*
 * Type and value pair; id and contactId stay zero until assigned.
 */
package com.telmera.fsdapp.framework.visits.model

data class ContactMethodDbModel(
    val type: String,
    val value: String
) {
    var id: Long = 0
    var contactId: Long = 0
}
