package com.telmera.fsdapp.ui.model

import com.telmera.fsdapp.R
import ui.title.Titled

/**
 * The ways to add an attachment, offered in the bottom sheet of the attachment list.
 */
enum class AttachmentAction(private val titleRes: Int) : Titled {
    CAMERA(R.string.attachment_action_camera),
    GALLERY(R.string.attachment_action_gallery),
    NOTE(R.string.attachment_action_note),
    SIGNATURE(R.string.attachment_action_signature),
    ;

    override fun getTitle(): Int = titleRes
}
