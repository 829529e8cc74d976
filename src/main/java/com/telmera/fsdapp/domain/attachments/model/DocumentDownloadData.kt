/*
 * Collects the job, attachment and document ids with the document URL and filename.
 */
package com.telmera.fsdapp.domain.attachments.model

data class DocumentDownloadData(
    val jobId: String,
    val attachmentId: String,
    val documentId: String,
    val documentUrl: String,
    val filename: String
)
