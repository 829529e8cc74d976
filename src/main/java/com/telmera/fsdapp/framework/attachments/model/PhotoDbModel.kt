/*
 * Photo entry with nullable URLs and order; synced defaults to false; localId and attachmentId
 * stay outside equals.
 */
package com.telmera.fsdapp.framework.attachments.model

data class PhotoDbModel(
    var id: String,
    val thumbnailUrl: String?,
    val fullsizeUrl: String?,
    val order: Int?,
    var synced: Boolean = false
) {
    var localId: Long = 0

    var attachmentId: String = ""
}
