/*
 * Describes one document file; status is mutable while every other field is fixed.
 */
package com.telmera.fsdapp.domain.attachments.model

data class Document(
    val id: String,
    val documentUrl: String,
    val fileName: String,
    val mimeType: String,
    val order: Int,
    val size: Int,
    val localId: Long = -1,
    var status: FileStatus
)
