/*
 * Photo variant of the shared image upload flow, where an attachment may hold many photos and each
 * one is matched by id. The upload URL request is built from the JobId, AppointmentId, VisitId,
 * BatchId and InitDate inputs, plus the batch order, the resolved file name and the type photo.
 * After an upload, the old and new ids go to the store's insertRecord. Marking the batch uploaded
 * calls deleteAttachment with the id that the base class passes in.
 */
package com.telmera.fsdapp.framework.attachments.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telmera.fsdapp.data.attachments.model.PhotoUploadUrlRequestBody;
import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.ImageUploadData;
import com.telmera.fsdapp.domain.attachments.model.Photo;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class UploadPhotoWorker extends UploadImageBaseWorker {
    public UploadPhotoWorker(@NotNull Context context, @NotNull WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
    }

    /**
     * Each required input is checked in turn, so the first missing key throws before signImagePath
     * performs any lookup.
     */
    public PhotoUploadUrlRequestBody buildPhotoUploadUrlRequest(String imageId, int batchOrder) {
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        String strN = getInputData().getString("JobId");
        Intrinsics.checkNotNull(strN);
        String strN2 = getInputData().getString("AppointmentId");
        Intrinsics.checkNotNull(strN2);
        String strN3 = getInputData().getString("VisitId");
        Intrinsics.checkNotNull(strN3);
        String strN4 = getInputData().getString("BatchId");
        Intrinsics.checkNotNull(strN4);
        String strN5 = getInputData().getString("InitDate");
        Intrinsics.checkNotNull(strN5);
        // signImagePath resolves the file name from this photo's local path, found through the
        // attachment named by AttachmentId.
        return new PhotoUploadUrlRequestBody(strN, strN2, strN3, strN4, batchOrder, strN5, signImagePath(imageId), "photo");
    }

    @Override // com.telmera.fsdapp.framework.attachments.worker.UploadImageBaseWorker
    @NotNull
    public String getImagePath(@NotNull Attachment attachment, @NotNull String imageId) {
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        Intrinsics.checkNotNullParameter(imageId, "photoId");
        // A null photo list, an unmatched id or a photo without a full-size path all lead to an
        // empty string.
        Iterable photos = attachment.getPhotos();
        if (photos != null) {
            Photo photo = null;
            Iterator it = photos.iterator();
            // The first photo whose id is equal is used; any later duplicate in the list is
            // ignored.
            while (it.hasNext()) {
                Photo candidate = (Photo) it.next();
                if (Intrinsics.areEqual(candidate.getId(), imageId)) {
                    photo = candidate;
                    break;
                }
            }
            if (photo != null) {
                String fullsizePath = photo.getFullsizePath();
                if (fullsizePath != null) {
                    return fullsizePath;
                }
            }
        }
        return "";
    }

    @Override // com.telmera.fsdapp.framework.attachments.worker.UploadImageBaseWorker
    public boolean hasImage(@NotNull String attachmentId, @NotNull String imageId) {
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        // The attachment is reloaded from the store on each call, so a photo that has been removed
        // since the work was queued is skipped rather than uploaded.
        Attachment attachment = getAttachmentRepository().findAttachment(attachmentId);
        Photo photo = null;
        if (attachment != null) {
            Iterable photos = attachment.getPhotos();
            if (photos != null) {
                Iterator it = photos.iterator();
                while (it.hasNext()) {
                    Photo candidate = (Photo) it.next();
                    if (Intrinsics.areEqual(candidate.getId(), imageId)) {
                        photo = candidate;
                        break;
                    }
                }
            }
        }
        return photo != null;
    }

    @Override // com.telmera.fsdapp.framework.attachments.worker.UploadImageBaseWorker
    public void markImageUploaded(@NotNull String attachmentId) {
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
        // The argument is the BatchId input, so deleteAttachment receives the batch id.
        getAttachmentRepository().deleteAttachment(attachmentId);
    }

    @Override // com.telmera.fsdapp.framework.attachments.worker.UploadImageBaseWorker
    public long remapImageId(@NotNull String oldId, @NotNull String newId) {
        Intrinsics.checkNotNullParameter(oldId, "oldId");
        Intrinsics.checkNotNullParameter(newId, "newId");
        // The value returned by insertRecord becomes the LOCAL_PHOTO_ID extra in the broadcast.
        return getAttachmentRepository().insertRecord(oldId, newId);
    }

    @Override // com.telmera.fsdapp.framework.attachments.worker.UploadImageBaseWorker
    @NotNull
    public ImageUploadData requestUploadUrl(@NotNull String imageId, int batchOrder) {
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        // The returned headers, URL and server attachment id drive the rest of uploadImage.
        return getUploadApi().requestPhotoUploadUrl(buildPhotoUploadUrlRequest(imageId, batchOrder));
    }
}
