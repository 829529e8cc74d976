/*
 * Carries a signature's image URLs and contact; localId and attachmentId stay out of equals,
 * hashCode and copy.
 */
package com.telmera.fsdapp.framework.attachments.model

data class SignatureDbModel(
    var id: String,
    val thumbnailUrl: String?,
    val fullsizeUrl: String?,
    val contactName: String?,
    val contactId: String?
) {
    var localId = 0L
    var attachmentId: String = ""
}
