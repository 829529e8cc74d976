/*
 * Carries a list of contact id strings as one request value.
 */
package com.telmera.fsdapp.data.contacthistory.model

data class ContactHistoryRequestBody(val contactIds: List<String>)
