/*
 * Document entry with a URL, order and size; localId and attachmentId are body fields, so equals
 * ignores them.
 */
package com.telmera.fsdapp.framework.attachments.model

data class DocumentDbModel(
    var id: String,
    val documentUrl: String,
    val fileName: String?,
    val order: Int,
    val size: Int,
    val mimeType: String?,
) {
    var localId: Long = 0

    var attachmentId: String = ""
}
