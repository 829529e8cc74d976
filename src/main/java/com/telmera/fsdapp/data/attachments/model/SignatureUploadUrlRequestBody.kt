/*
 * Request data for a signature upload URL; unlike the photo request it adds contactId, and
 * attachmentType defaults to "signature".
 */
package com.telmera.fsdapp.data.attachments.model

data class SignatureUploadUrlRequestBody(
    val jobId: String,
    val appointmentId: String,
    val visitId: String,
    val contactId: String,
    val batchId: String,
    val batchOrder: Int,
    val initDate: String,
    val fileName: String,
    val attachmentType: String = "signature"
) : ImageUploadUrlRequestBody
