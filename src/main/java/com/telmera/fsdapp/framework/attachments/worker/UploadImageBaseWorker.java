/*
 * Shared upload flow for image attachments, where subclasses decide how an image is found, where
 * its file lives, how an upload URL is requested and how local records change afterwards.
 * performWork walks the ImageIds and BatchOrders input arrays side by side and uploads each image
 * that the subclass reports as present. For each image, uploadImage requests an upload URL and
 * sends the file with the returned headers plus a JPEG content type. It then remaps the local id
 * to the server-issued id, updates the job's id records in file storage, marks the batch uploaded
 * and broadcasts the local photo id. All four dependencies are resolved lazily through Koin.
 */
package com.telmera.fsdapp.framework.attachments.worker;

import android.content.Context;
import android.content.Intent;

import androidx.work.WorkerParameters;

import app.files.FileStorage;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.ImageUploadData;
import com.telmera.fsdapp.framework.backgroundjobs.worker.BaseWorker;

import org.koin.mp.KoinPlatformTools;

import app.attachments2.AttachmentStore;

import java.io.IOException;
import java.util.Map;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import mb.FileNameResolver;

import kotlin.collections.MapsKt;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import sb.AttachmentService;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UploadImageBaseWorker extends BaseWorker {

    @NotNull
    public static final Companion companion = new Companion(null);

    @NotNull
    public final Context context;
    /**
     * FileStorage holding per-job image id records; replaceImageId and recordImage both write
     * under the JobId input.
     */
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
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
        this.context = context;
        KoinPlatformTools koinPlatform = KoinPlatformTools.INSTANCE;
        this.attachmentRepository = LazyKt.lazy(koinPlatform.defaultLazyMode(), new ImageAttachmentRepositoryProvider(this, null, null));
        this.uploadApi = LazyKt.lazy(koinPlatform.defaultLazyMode(), new ImageUploadApiProvider(this, null, null));
        this.idMappingRepository = LazyKt.lazy(koinPlatform.defaultLazyMode(), new IdMappingRepositoryProvider(this, null, null));
        this.imageSigner = LazyKt.lazy(koinPlatform.defaultLazyMode(), new ImageSignerProvider(this, null, null));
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

    public final void uploadImage(String imageId, int batchOrder) throws IOException {
        ImageUploadData imageUploadDataRequestUploadUrl = requestUploadUrl(imageId, batchOrder);
        // MapsKt.plus builds a new map, so the server's headers are kept and Content-Type is
        // added, or replaced with image/jpeg if the server already sent one.
        Map mapP = MapsKt.plus(imageUploadDataRequestUploadUrl.getHeaders(), new Pair<>("Content-Type", "image/jpeg"));
        AttachmentService uploadApi = getUploadApi();
        String uploadUrl = imageUploadDataRequestUploadUrl.getUploadUrl();
        String attachmentId = getInputData().getString("AttachmentId");
        Intrinsics.checkNotNull(attachmentId);
        // The file path is looked up from the stored attachment at this point, not cached, so the
        // current record decides which file is sent.
        uploadApi.uploadFile(uploadUrl, mapP, getImagePathById(attachmentId, imageId));
        String newImageId = imageUploadDataRequestUploadUrl.getAttachmentId();
        // Remapping happens only after uploadFile returns, and its result is the local photo id
        // that goes into the final broadcast.
        long localPhotoId = remapImageId(imageId, newImageId);
        // the stored file name without its extension is the id to replace
        replaceImageId(StringsKt.substringBeforeLast(signImagePath(newImageId), ".", signImagePath(newImageId)), newImageId);
        recordImage(newImageId);
        String batchId = getInputData().getString("BatchId");
        Intrinsics.checkNotNull(batchId);
        // Subclasses receive the BatchId input here, once for each uploaded image.
        markImageUploaded(batchId);
        String jobId = getInputData().getString("JobId");
        Intrinsics.checkNotNull(jobId);
        broadcastPhotoUploaded(jobId, localPhotoId);
    }

    /**
     * Returns the local file path of the given image within the attachment; the implementations
     * here return an empty string when none is found.
     */
    @NotNull
    public abstract String getImagePath(@NotNull Attachment attachment, @NotNull String str);

    /**
     * Asks the server where to send the image; the result supplies the URL, extra headers and the
     * server-side attachment id used for remapping.
     */
    @NotNull
    public abstract ImageUploadData requestUploadUrl(@NotNull String str, int i);

    public final void broadcastPhotoUploaded(@NotNull String str, long localPhotoId) {
        Intrinsics.checkNotNullParameter(str, "jobId");
        Intent intent = new Intent("ATTACHMENT_UPDATED");
        intent.putExtra("JOB_ID", str);
        intent.putExtra("LOCAL_PHOTO_ID", localPhotoId);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    public final String getImagePathById(String attachmentId, String imageId) {
        Attachment findAttachment = getAttachmentRepository().findAttachment(attachmentId);
        // A missing attachment yields an empty path rather than an exception.
        return findAttachment != null ? getImagePath(findAttachment, imageId) : "";
    }

    /**
     * Decides whether an id from ImageIds still belongs to the stored attachment; ids that fail
     * are skipped without error.
     */
    public abstract boolean hasImage(@NotNull String str, @NotNull String str2);

    @Override // com.telmera.fsdapp.framework.backgroundjobs.worker.BaseWorker
    public void performWork() throws IOException {
        String[] strArrO = getInputData().getStringArray("ImageIds");
        Intrinsics.checkNotNull(strArrO);
        int[] iArrK = getInputData().getIntArray("BatchOrders");
        Intrinsics.checkNotNull(iArrK);
        int length = strArrO.length;
        int i = 0;
        // Both arrays are read with the same index, so BatchOrders must be at least as long as
        // ImageIds or the lookup throws; with ImageIds [a, b] and BatchOrders [1, 2], image b is
        // uploaded with order 2.
        while (i < length) {
            String attachmentId = getInputData().getString("AttachmentId");
            Intrinsics.checkNotNull(attachmentId);
            String id = strArrO[i];
            Intrinsics.checkNotNullExpressionValue(id, "imageIds[i]");
            int i2 = i + 1;
            if (hasImage(attachmentId, id)) {
                // An exception from any upload ends the loop, so the later images in the array are
                // not sent in this run.
                uploadImage(strArrO[i], iArrK[i]);
            }
            i = i2;
        }
    }

    public final void recordImage(@NotNull String imageId) throws IOException {
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        FileStorage idMappingRepository = getIdMappingRepository();
        String jobId = getInputData().getString("JobId");
        Intrinsics.checkNotNull(jobId);
        // The new server id is added under the JobId input after replaceImageId has already
        // renamed the old entry.
        idMappingRepository.addImage(jobId, imageId);
    }

    public abstract void markImageUploaded(@NotNull String str);

    /**
     * Links the local image id to the server-issued id and returns a long that is broadcast as
     * LOCAL_PHOTO_ID.
     */
    public abstract long remapImageId(@NotNull String str, @NotNull String str2);

    public final void replaceImageId(@NotNull String oldId, @NotNull String newId) {
        Intrinsics.checkNotNullParameter(oldId, "oldId");
        Intrinsics.checkNotNullParameter(newId, "newId");
        FileStorage idMappingRepository = getIdMappingRepository();
        String jobId = getInputData().getString("JobId");
        Intrinsics.checkNotNull(jobId);
        idMappingRepository.replaceImageId(jobId, oldId, newId);
    }

    public final String signImagePath(@NotNull String imageId) {
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        FileNameResolver imageSigner = getImageSigner();
        String attachmentId = getInputData().getString("AttachmentId");
        Intrinsics.checkNotNull(attachmentId);
        // The resolver gets the full local path; its result feeds both the URL request body and
        // the old id in uploadImage.
        return imageSigner.getFileName(getImagePathById(attachmentId, imageId));
    }
}
