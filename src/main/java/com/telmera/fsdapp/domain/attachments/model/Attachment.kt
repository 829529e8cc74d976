/*
 * Groups one visit's optional note, photos, signature and documents under its appointment and job
 * ids.
 */
package com.telmera.fsdapp.domain.attachments.model

import java.util.Date

data class Attachment(
    val id: String,
    val appointmentId: String,
    val jobId: String,
    val visitId: String,
    val note: Note?,
    val photos: List<Photo>?,
    val signature: Signature?,
    val documents: List<Document>?,
    val createdWhen: Date,
    var synced: Boolean = true
) {
    // Not part of equals, hashCode, toString or copy
    var author: Author? = null
}
