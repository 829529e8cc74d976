/*
 * Data holder for one text note, keyed by job, appointment, visit and batch.
 */
package com.telmera.fsdapp.data.attachments.model

data class NoteRequestBody(
    val jobId: String,
    val appointmentId: String,
    val visitId: String,
    val batchId: String,
    val noteText: String,
    val initDate: String
)
