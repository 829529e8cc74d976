package com.telmera.fsdapp.domain.attachments.model

interface Image {
    val id: String

    val thumbnailUrl: String

    val fullSizeUrl: String

    /**
     * Only the two local paths are settable; ids and URLs are read-only.
     */
    var fullsizePath: String

    var thumbnailPath: String

    val localId: Long
}
