package com.telmera.fsdapp.framework.attachments.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telmera.fsdapp.data.attachments.model.SignatureUploadUrlRequestBody;
import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.ImageUploadData;
import com.telmera.fsdapp.domain.attachments.model.Signature;

import app.attachments2.AttachmentStore;

import org.jetbrains.annotations.NotNull;

import yo.Intrinsics;

/**
 * Uploads the single signature of an attachment. A ContactId value is required, unlike the photo
 * flow.
 */
public final class UploadSignatureWorker extends UploadImageBaseWorker {
    public UploadSignatureWorker(@NotNull Context context, @NotNull WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.f(context, "context");
        Intrinsics.f(workerParameters, "params");
    }

    public SignatureUploadUrlRequestBody buildSignatureUploadUrlRequest(String imageId, int batchOrder) {
        Intrinsics.f(imageId, "imageId");
        String strN = g().n("JobId");
        Intrinsics.c(strN);
        String strN2 = g().n("AppointmentId");
        Intrinsics.c(strN2);
        String strN3 = g().n("VisitId");
        Intrinsics.c(strN3);
        String strN4 = g().n("ContactId");
        Intrinsics.c(strN4);
        String strN5 = g().n("BatchId");
        Intrinsics.c(strN5);
        String strN6 = g().n("InitDate");
        Intrinsics.c(strN6);
        // batchOrder comes from BatchOrders at the image's index. The file name is resolved from
        // the signature's stored path.
        return new SignatureUploadUrlRequestBody(strN, strN2, strN3, strN4, strN5, batchOrder, strN6, signImagePath(imageId), null, 256, null);
    }

    @Override // com.telmera.fsdapp.framework.attachments.worker.UploadImageBaseWorker
    @NotNull
    public String getImagePath(@NotNull Attachment attachment, @NotNull String imageId) {
        String fullsizePath;
        Intrinsics.f(attachment, "attachment");
        Intrinsics.f(imageId, "photoId");
        Signature signature = attachment.getSignature();
        return (signature == null || (fullsizePath = signature.getFullsizePath()) == null) ? "" : fullsizePath;
    }

    @Override // com.telmera.fsdapp.framework.attachments.worker.UploadImageBaseWorker
    public boolean hasImage(@NotNull String attachmentId, @NotNull String imageId) {
        Intrinsics.f(attachmentId, "attachmentId");
        Intrinsics.f(imageId, "imageId");
        Attachment attachment = getAttachmentRepository().findAttachment(attachmentId);
        // signatureId stays null when the attachment or its signature is missing, and the
        // comparison decides whether this image is still present.
        Signature signature;
        String signatureId;
        if (attachment != null && (signature = attachment.getSignature()) != null) {
            signatureId = signature.getId();
        } else {
            signatureId = null;
        }
        return Intrinsics.a(signatureId, imageId);
    }

    @Override // com.telmera.fsdapp.framework.attachments.worker.UploadImageBaseWorker
    public void markImageUploaded(@NotNull String attachmentId) {
        Intrinsics.f(attachmentId, "attachmentId");
        getAttachmentRepository().markUploaded(attachmentId);
    }

    @Override // com.telmera.fsdapp.framework.attachments.worker.UploadImageBaseWorker
    public long remapImageId(@NotNull String oldId, @NotNull String newId) {
        Intrinsics.f(oldId, "oldId");
        Intrinsics.f(newId, "newId");
        AttachmentStore attachmentRepository = getAttachmentRepository();
        String strN = g().n("BatchId");
        Intrinsics.c(strN);
        return attachmentRepository.insertAttachment(strN, newId);
    }

    @Override // com.telmera.fsdapp.framework.attachments.worker.UploadImageBaseWorker
    @NotNull
    public ImageUploadData requestUploadUrl(@NotNull String imageId, int batchOrder) {
        Intrinsics.f(imageId, "imageId");
        return getUploadApi().requestSignatureUploadUrl(buildSignatureUploadUrlRequest(imageId, batchOrder));
    }
}
