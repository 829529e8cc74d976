package com.telmera.fsdapp.framework.attachments.worker;

import android.content.Context;
import android.content.Intent;

import androidx.work.WorkerParameters;

import app.files.FileStorage;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.ImageUploadData;
import com.telmera.fsdapp.framework.backgroundjobs.worker.BaseWorker;

import ft.KoinPlatformTools;

import app.attachments2.AttachmentStore;

import java.io.IOException;
import java.util.Map;

import l1.LocalBroadcastManager;

import lo.Lazy;
import lo.LazyKt;
import lo.Pair;

import mb.FileNameResolver;

import mo.MapsKt;

import or.StringsKt;

import org.jetbrains.annotations.NotNull;

import sb.AttachmentService;

import yo.DefaultConstructorMarker;
import yo.Intrinsics;

/**
 * Shared upload flow for photo and signature images. Subclasses decide where an image file lives,
 * whether it is still present, how to get an upload URL, how ids are remapped and how a finished
 * upload is recorded.
 */
public abstract class UploadImageBaseWorker extends BaseWorker {

    @NotNull
    public static final Companion companion = new Companion(null);

    @NotNull
    public final Context context;
    public final Lazy idMappingRepository;

    @NotNull
    public final Lazy imageSigner;
    public final Lazy attachmentRepository;
    public final Lazy uploadApi;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public UploadImageBaseWorker(@NotNull Context context, @NotNull WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.f(context, "context");
        Intrinsics.f(workerParameters, "params");
        this.context = context;
        KoinPlatformTools koinPlatform = KoinPlatformTools.a;
        this.attachmentRepository = LazyKt.a(koinPlatform.b(), new ImageAttachmentRepositoryProvider(this, null, null));
        this.uploadApi = LazyKt.a(koinPlatform.b(), new ImageUploadApiProvider(this, null, null));
        this.idMappingRepository = LazyKt.a(koinPlatform.b(), new IdMappingRepositoryProvider(this, null, null));
        this.imageSigner = LazyKt.a(koinPlatform.b(), new ImageSignerProvider(this, null, null));
    }

    public final AttachmentStore getAttachmentRepository() {
        return (AttachmentStore) this.attachmentRepository.getValue();
    }

    public final FileStorage getIdMappingRepository() {
        return (FileStorage) this.idMappingRepository.getValue();
    }

    public final FileNameResolver getImageSigner() {
        return (FileNameResolver) this.imageSigner.getValue();
    }

    public final AttachmentService getUploadApi() {
        return (AttachmentService) this.uploadApi.getValue();
    }

    /**
     * The order matters. The file is sent only after an upload URL exists. The id is remapped
     * before the new id is signed, recorded and broadcast. The batch is marked uploaded once per
     * image, after the id mapping is updated.
     */
    public final void uploadImage(String imageId, int batchOrder) throws IOException {
        ImageUploadData imageUploadDataRequestUploadUrl = requestUploadUrl(imageId, batchOrder);
        // Headers returned with the upload URL are sent together with a fixed image/jpeg
        // Content-Type, whatever the file holds.
        Map mapP = MapsKt.p(imageUploadDataRequestUploadUrl.getHeaders(), new Pair<>("Content-Type", "image/jpeg"));
        AttachmentService uploadApi = getUploadApi();
        String uploadUrl = imageUploadDataRequestUploadUrl.getUploadUrl();
        String attachmentId = g().n("AttachmentId");
        Intrinsics.c(attachmentId);
        uploadApi.uploadFile(uploadUrl, mapP, getImagePathById(attachmentId, imageId));
        String newImageId = imageUploadDataRequestUploadUrl.getAttachmentId();
        // The value returned by the subclass remap travels in the broadcast as LOCAL_PHOTO_ID.
        long localPhotoId = remapImageId(imageId, newImageId);
        // the stored file name without its extension is the id to replace
        replaceImageId(StringsKt.X0(signImagePath(newImageId), ".", null, 2, null), newImageId);
        recordImage(newImageId);
        String batchId = g().n("BatchId");
        Intrinsics.c(batchId);
        // This gets the BatchId value, even though subclasses name the parameter attachmentId.
        markImageUploaded(batchId);
        String jobId = g().n("JobId");
        Intrinsics.c(jobId);
        broadcastPhotoUploaded(jobId, localPhotoId);
    }

    @NotNull
    public abstract String getImagePath(@NotNull Attachment attachment, @NotNull String str);

    @NotNull
    public abstract ImageUploadData requestUploadUrl(@NotNull String str, int i);

    /**
     * Same action as the note broadcast, with LOCAL_PHOTO_ID added so receivers can tell which
     * local image changed.
     */
    public final void broadcastPhotoUploaded(@NotNull String str, long localPhotoId) {
        Intrinsics.f(str, "jobId");
        Intent intent = new Intent("ATTACHMENT_UPDATED");
        intent.putExtra("JOB_ID", str);
        intent.putExtra("LOCAL_PHOTO_ID", localPhotoId);
        LocalBroadcastManager.b(a()).d(intent);
    }

    /**
     * Returns an empty path when the attachment is gone. Callers pass that path on unchanged.
     */
    public final String getImagePathById(String attachmentId, String imageId) {
        Attachment findAttachment = getAttachmentRepository().findAttachment(attachmentId);
        return findAttachment != null ? getImagePath(findAttachment, imageId) : "";
    }

    public abstract boolean hasImage(@NotNull String str, @NotNull String str2);

    @Override // com.telmera.fsdapp.framework.backgroundjobs.worker.BaseWorker
    public void performWork() throws IOException {
        // ImageIds and BatchOrders are paired by index. BatchOrders must be at least as long as
        // ImageIds, or indexing past its end throws.
        String[] strArrO = g().o("ImageIds");
        Intrinsics.c(strArrO);
        int[] iArrK = g().k("BatchOrders");
        Intrinsics.c(iArrK);
        int length = strArrO.length;
        int i = 0;
        while (i < length) {
            String attachmentId = g().n("AttachmentId");
            Intrinsics.c(attachmentId);
            String id = strArrO[i];
            Intrinsics.e(id, "imageIds[i]");
            int i2 = i + 1;
            // Images no longer on the attachment are skipped silently. The others upload one at a
            // time, and an IOException stops the remaining images.
            if (hasImage(attachmentId, id)) {
                uploadImage(strArrO[i], iArrK[i]);
            }
            i = i2;
        }
    }

    /**
     * Adds the new server id to the id mapping stored under the job.
     */
    public final void recordImage(@NotNull String imageId) throws IOException {
        Intrinsics.f(imageId, "imageId");
        FileStorage idMappingRepository = getIdMappingRepository();
        String jobId = g().n("JobId");
        Intrinsics.c(jobId);
        idMappingRepository.addImage(jobId, imageId);
    }

    public abstract void markImageUploaded(@NotNull String str);

    public abstract long remapImageId(@NotNull String str, @NotNull String str2);

    /**
     * Swaps oldId for newId in the id mapping stored under the job.
     */
    public final void replaceImageId(@NotNull String oldId, @NotNull String newId) {
        Intrinsics.f(oldId, "oldId");
        Intrinsics.f(newId, "newId");
        FileStorage idMappingRepository = getIdMappingRepository();
        String jobId = g().n("JobId");
        Intrinsics.c(jobId);
        idMappingRepository.replaceImageId(jobId, oldId, newId);
    }

    /**
     * File name comes from the image's path on the attachment. With no attachment the resolver
     * gets an empty path.
     */
    public final String signImagePath(@NotNull String imageId) {
        Intrinsics.f(imageId, "imageId");
        FileNameResolver imageSigner = getImageSigner();
        String attachmentId = g().n("AttachmentId");
        Intrinsics.c(attachmentId);
        return imageSigner.getFileName(getImagePathById(attachmentId, imageId));
    }
}
