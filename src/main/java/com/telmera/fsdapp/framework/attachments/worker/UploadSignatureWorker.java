/*
 * Signature variant of the shared image upload flow, where an attachment carries at most one
 * signature and an image id only has to match it. The URL request adds the ContactId input to the
 * photo worker's fields and tags the upload as signature. After the upload, the store's
 * insertAttachment receives the BatchId input and the new server id, and the batch is flagged
 * through markUploaded rather than deleted.
 */
package com.telmera.fsdapp.framework.attachments.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telmera.fsdapp.data.attachments.model.SignatureUploadUrlRequestBody;
import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.ImageUploadData;
import com.telmera.fsdapp.domain.attachments.model.Signature;

import app.attachments2.AttachmentStore;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class UploadSignatureWorker extends UploadImageBaseWorker {
    public UploadSignatureWorker(@NotNull Context context, @NotNull WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
    }

    public SignatureUploadUrlRequestBody buildSignatureUploadUrlRequest(String imageId, int batchOrder) {
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        String strN = getInputData().getString("JobId");
        Intrinsics.checkNotNull(strN);
        String strN2 = getInputData().getString("AppointmentId");
        Intrinsics.checkNotNull(strN2);
        String strN3 = getInputData().getString("VisitId");
        Intrinsics.checkNotNull(strN3);
        String strN4 = getInputData().getString("ContactId");
        Intrinsics.checkNotNull(strN4);
        String strN5 = getInputData().getString("BatchId");
        Intrinsics.checkNotNull(strN5);
        String strN6 = getInputData().getString("InitDate");
        Intrinsics.checkNotNull(strN6);
        // ContactId sits between VisitId and BatchId in the constructor order; a missing value for
        // any of the six inputs throws before any lookup.
        return new SignatureUploadUrlRequestBody(strN, strN2, strN3, strN4, strN5, batchOrder, strN6, signImagePath(imageId), "signature");
    }

    @Override // com.telmera.fsdapp.framework.attachments.worker.UploadImageBaseWorker
    @NotNull
    public String getImagePath(@NotNull Attachment attachment, @NotNull String imageId) {
        String fullsizePath;
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        Intrinsics.checkNotNullParameter(imageId, "photoId");
        Signature signature = attachment.getSignature();
        // Because there is a single signature, its full-size path is returned for any image id, or
        // an empty string when there is no signature or no path.
        return (signature == null || (fullsizePath = signature.getFullsizePath()) == null) ? "" : fullsizePath;
    }

    @Override // com.telmera.fsdapp.framework.attachments.worker.UploadImageBaseWorker
    public boolean hasImage(@NotNull String attachmentId, @NotNull String imageId) {
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        Attachment attachment = getAttachmentRepository().findAttachment(attachmentId);
        Signature signature;
        String signatureId;
        if (attachment != null && (signature = attachment.getSignature()) != null) {
            signatureId = signature.getId();
        } else {
            signatureId = null;
        }
        // Intrinsics.areEqual handles null, so a missing attachment or signature gives false
        // rather than an exception; with signature id s1, an ImageIds entry s1 is uploaded and s2
        // is skipped.
        return Intrinsics.areEqual(signatureId, imageId);
    }

    @Override // com.telmera.fsdapp.framework.attachments.worker.UploadImageBaseWorker
    public void markImageUploaded(@NotNull String attachmentId) {
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
        // The BatchId input arrives as the argument, and the stored record is kept but flagged
        // through markUploaded.
        getAttachmentRepository().markUploaded(attachmentId);
    }

    @Override // com.telmera.fsdapp.framework.attachments.worker.UploadImageBaseWorker
    public long remapImageId(@NotNull String oldId, @NotNull String newId) {
        Intrinsics.checkNotNullParameter(oldId, "oldId");
        Intrinsics.checkNotNullParameter(newId, "newId");
        AttachmentStore attachmentRepository = getAttachmentRepository();
        String strN = getInputData().getString("BatchId");
        Intrinsics.checkNotNull(strN);
        // The link is keyed by the BatchId input and the new server id, and the returned long
        // becomes the LOCAL_PHOTO_ID extra.
        return attachmentRepository.insertAttachment(strN, newId);
    }

    @Override // com.telmera.fsdapp.framework.attachments.worker.UploadImageBaseWorker
    @NotNull
    public ImageUploadData requestUploadUrl(@NotNull String imageId, int batchOrder) {
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        // The returned headers, URL and server attachment id drive the rest of uploadImage, as in
        // the photo worker.
        return getUploadApi().requestSignatureUploadUrl(buildSignatureUploadUrlRequest(imageId, batchOrder));
    }
}
