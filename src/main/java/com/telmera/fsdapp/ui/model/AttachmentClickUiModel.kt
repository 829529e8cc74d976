package com.telmera.fsdapp.ui.model

import app.attachments5.AttachmentListAdapter.AttachmentKind
import com.telmera.fsdapp.R

/**
 * What a tap on the attachment list asks for: open a photo, signature or note, or open or download
 * a document. category is a string resource naming the kind of file, sent with the analytics
 * event.
 */
sealed class AttachmentClickUiModel(
    val type: AttachmentKind?,
    val category: Int,
    val attachmentId: String?,
    val localId: Long,
) {
    class OpenAttachmentUiModel(
        kind: AttachmentKind?,
        id: String?,
        localId: Long,
    ) : AttachmentClickUiModel(kind, R.string.attachment_category_photo, id, localId)

    class OpenDocumentUiModel(
        kind: AttachmentKind?,
        attachmentId: String,
        category: Int,
        val jobId: String,
        val fileName: String,
        val mimeType: String,
    ) : AttachmentClickUiModel(kind, category, attachmentId, -1)

    class DownloadDocumentUiModel(
        kind: AttachmentKind?,
        attachmentId: String,
        category: Int,
        val jobId: String,
        val docId: String,
        val fileName: String,
        val docUrl: String,
        val mimeType: String,
    ) : AttachmentClickUiModel(kind, category, attachmentId, -1)
}
