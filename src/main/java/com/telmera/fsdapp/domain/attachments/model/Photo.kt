/*
 * Describes a photo attachment implementing Image, with remote URLs, local file paths, a display
 * order and a sync flag.
 */
package com.telmera.fsdapp.domain.attachments.model

/**
 * URLs and local paths can be reassigned, and localId defaults to -1 when not given.
 */
data class Photo(
    override val id: String,
    override var thumbnailUrl: String,
    override var fullSizeUrl: String,
    override var thumbnailPath: String,
    override var fullsizePath: String,
    val order: Int,
    val synced: Boolean,
    override val localId: Long = -1,
) : Image
