/*
 * Bundles an attachment id, its upload URL and a header map that can be reassigned after
 * construction.
 */
package com.telmera.fsdapp.domain.attachments.model

data class ImageUploadData(
    val attachmentId: String,
    val uploadUrl: String,
    var headers: Map<String, String>,
)
