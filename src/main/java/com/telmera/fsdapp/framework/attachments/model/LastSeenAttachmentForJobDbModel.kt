/*
 * Pairs a job ID with an attachment date kept as a String.
 */
package com.telmera.fsdapp.framework.attachments.model

data class LastSeenAttachmentForJobDbModel(
    val jobId: String,
    val attachmentDate: String
)
