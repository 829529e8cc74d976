/*
 * Note text with an id; attachmentId sits in the body, outside equals and copy.
 */
package com.telmera.fsdapp.framework.attachments.model

data class NoteDbModel(
    val id: String,
    val text: String
) {
    var attachmentId: String = ""
}
