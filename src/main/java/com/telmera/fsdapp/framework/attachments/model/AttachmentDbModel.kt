/*
 * Attachment record tied to a job, visit and appointment; authorId defaults to -1 and synced to
 * false.
 */
package com.telmera.fsdapp.framework.attachments.model

import java.util.Date

data class AttachmentDbModel(
    val id: String,
    val jobId: String,
    val visitId: String,
    val appointmentId: String,
    val createdWhen: Date,
    var authorId: Int = -1,
    var synced: Boolean = false,
) {
    /**
     * These body fields are left out of equals, hashCode and copy.
     */
    var note: NoteDbModel? = null

    var signature: SignatureDbModel? = null

    var photos: List<PhotoDbModel> = listOf<PhotoDbModel>()

    var documents: List<DocumentDbModel> = listOf<DocumentDbModel>()
}
