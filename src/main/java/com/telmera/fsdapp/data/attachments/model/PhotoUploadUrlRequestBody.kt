/*
 * Request data for a photo upload URL, placed by batchOrder within its batch; attachmentType is
 * "photo" unless a caller overrides it.
 */
package com.telmera.fsdapp.data.attachments.model

data class PhotoUploadUrlRequestBody(
    val jobId: String,
    val appointmentId: String,
    val visitId: String,
    val batchId: String,
    val batchOrder: Int,
    val initDate: String,
    val fileName: String,
    val attachmentType: String = "photo"
) : ImageUploadUrlRequestBody
