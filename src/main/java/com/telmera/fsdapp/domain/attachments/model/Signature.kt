/*
 * Describes a signature image implementing Image that may be linked to a contact by name and id.
 */
package com.telmera.fsdapp.domain.attachments.model

/**
 * Unlike Photo, only the local paths can be reassigned here, and localId defaults to -1.
 */
data class Signature(
    override val id: String,
    override val thumbnailUrl: String,
    override val fullSizeUrl: String,
    override var thumbnailPath: String,
    override var fullsizePath: String,
    val contactName: String?,
    val contactId: String?,
    override val localId: Long = -1,
) : Image
