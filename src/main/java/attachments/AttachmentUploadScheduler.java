/*
 * Turns a batch of saved photo parameters for one attachment into a chain of background work
 * requests. addDocuments looks up the attachment, builds a slot key from its visit id and
 * attachment id, and picks either a copy, compress, upload chain or a shorter compress, upload
 * chain. Each parameter is paired with the attachment's photo at the same list position, so the
 * params and the photo list must be in the same order and the photo list at least as long. Every
 * request is grouped under the queue's session key plus that slot, and the upload step covers all
 * photos of the attachment, not only the new ones.
 */
package attachments;

import android.content.Intent;

import app.attachments.usecases.SavePhotosUseCase;
import app.attachments2.AttachmentStore;
import app.common.DateFormatter;

import attachments.handlers.DocumentBatchCallback;

import androidx.work.Data;

import backgroundjobs.UniqueWorkRequest;
import backgroundjobs.WorkRequestSpec;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Photo;
import com.telmera.fsdapp.framework.attachments.worker.CompressPhotoWorker;
import com.telmera.fsdapp.framework.attachments.worker.CopyPhotoToStorageWorker;
import com.telmera.fsdapp.framework.attachments.worker.UploadPhotoWorker;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import util.media.ReceiverRegistrar;

import workqueue.WorkQueue;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the document batch callback; the repository is read and written while pairing params
 * with photos, and broadcastUtil carries the update intent sent after each photo write.
 */
public final class AttachmentUploadScheduler implements DocumentBatchCallback {
    public final AttachmentStore attachmentRepository;
    public final ReceiverRegistrar broadcastUtil;
    public final WorkQueue queue;

    public AttachmentUploadScheduler(WorkQueue queue, AttachmentStore attachmentRepository, ReceiverRegistrar broadcastUtil) {
        Intrinsics.checkNotNullParameter(queue, "queue");
        Intrinsics.checkNotNullParameter(attachmentRepository, "attachmentRepository");
        Intrinsics.checkNotNullParameter(broadcastUtil, "broadcastUtil");
        this.queue = queue;
        this.attachmentRepository = attachmentRepository;
        this.broadcastUtil = broadcastUtil;
    }

    @Override
    public void addDocuments(List<SavePhotosUseCase.Params> params, String attachmentId) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
        // An unknown attachment id returns null, and then nothing is written or enqueued.
        Attachment attachment = this.attachmentRepository.findAttachment(attachmentId);
        if (attachment != null) {
            // For visit "V1" and attachment "A7" the slot is "V1_A7"; every request in the chain
            // uses this same key.
            String slot = attachment.getVisitId() + "_" + attachment.getId();
            if (requiresCopy(params)) {
                enqueueCopyAndUpload(attachment, params, slot);
            } else {
                enqueueCompressAndUpload(attachment, params, slot);
            }
        }
    }

    public final void enqueueCompressAndUpload(Attachment attachment, List<SavePhotosUseCase.Params> params, String group) {
        List<Photo> photos = attachment.getPhotos();
        // With a null photo list no paths are written and no work is enqueued.
        if (photos != null) {
            int index = 0;
            for (SavePhotosUseCase.Params param : params) {
                int nextIndex = index + 1;
                // index only goes negative after int overflow, which the Kotlin helper reports by
                // throwing.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Param i writes its file path onto photo i; applyPhotoPath saves the attachment
                // and broadcasts once per param, not once per batch.
                applyPhotoPath(attachment, photos.get(index).getId(), param);
                index = nextIndex;
            }
            WorkRequestSpec compressWork = compressPhotoWork(group, attachment, params);
            WorkRequestSpec uploadWork = uploadPhotosWork(group, attachment);
            // List order fixes run order, so compression finishes before upload starts.
            this.queue.enqueueChain((List) CollectionsKt.listOf(new WorkRequestSpec[]{compressWork, uploadWork}));
        }
    }

    /**
     * Gathers each param's label as a URI string and its extra as a file name, index-aligned with
     * the matching photo ids, so the copy step can place each source under the right photo.
     */
    public final void enqueueCopyAndUpload(Attachment attachment, List<SavePhotosUseCase.Params> params, String group) {
        String[] uriStringArray = new String[params.size()];
        String[] fileNameArray = new String[params.size()];
        String[] photoIdArray = new String[params.size()];
        List<Photo> photos = attachment.getPhotos();
        if (photos != null) {
            int index = 0;
            for (SavePhotosUseCase.Params param : params) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                String photoId = photos.get(index).getId();
                String uriString = param.getLabel();
                // A null label or extra throws NullPointerException here and stops the batch
                // before anything is enqueued.
                Intrinsics.checkNotNull(uriString);
                uriStringArray[index] = uriString;
                String fileName = param.getExtra();
                Intrinsics.checkNotNull(fileName);
                fileNameArray[index] = fileName;
                photoIdArray[index] = photoId;
                index = nextIndex;
            }
            WorkRequestSpec copyWork = copyPhotoWork(group, attachment, uriStringArray, fileNameArray, photoIdArray);
            WorkRequestSpec compressWork = compressPhotoWork(group, attachment, params);
            WorkRequestSpec uploadWork = uploadPhotosWork(group, attachment);
            // Copy runs first, so the compress step reads files the copy step has written.
            this.queue.enqueueChain((List) CollectionsKt.listOf(new WorkRequestSpec[]{copyWork, compressWork, uploadWork}));
        }
    }

    /**
     * Compression is marked LOCAL for network type; its input carries the attachment id and two
     * index-aligned arrays, PhotoIds[i] and ImagePaths[i] describing the same photo.
     */
    public final WorkRequestSpec<CompressPhotoWorker> buildCompressPhotoWork(String slot, Attachment attachment, String[] photoIds, String[] imagePaths) {
        Data.Builder dataBuilder = new Data.Builder();
        for (Pair<String, ? extends Object> pair : new Pair[]{TuplesKt.to("AttachmentId", attachment.getId()), TuplesKt.to("PhotoIds", photoIds), TuplesKt.to("ImagePaths", imagePaths)}) {
            dataBuilder.put(pair.getFirst(), pair.getSecond());
        }
        Data build = dataBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "dataBuilder.build()");
        return new UniqueWorkRequest.Builder<>(CompressPhotoWorker.class).setGroup(this.queue.getSessionKey(), slot).setNetworkType(WorkRequestSpec.NetworkType.LOCAL).setInputData(build).build();
    }

    /**
     * Builds the two arrays by position: the photo id comes from the attachment's photo list, the
     * path from the param at the same index.
     */
    public final WorkRequestSpec<CompressPhotoWorker> compressPhotoWork(String group, Attachment attachment, List<SavePhotosUseCase.Params> params) {
        String[] photoIds = new String[params.size()];
        String[] imagePaths = new String[params.size()];
        int index = 0;
        for (SavePhotosUseCase.Params param : params) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            List<Photo> photos = attachment.getPhotos();
            // Throws NullPointerException if the attachment has no photo list; both callers check
            // that before getting here.
            Intrinsics.checkNotNull(photos);
            photoIds[index] = photos.get(index).getId();
            imagePaths[index] = param.getFilePath();
            index = nextIndex;
        }
        return buildCompressPhotoWork(group, attachment, photoIds, imagePaths);
    }

    /**
     * Input arrays must be the same length and index-aligned; entry i of uri_strings, file_names
     * and PhotoIds describe one photo.
     */
    public final WorkRequestSpec<CopyPhotoToStorageWorker> copyPhotoWork(String group, Attachment attachment, String[] uriStringArray, String[] fileNameArray, String[] photoIdArray) {
        Data.Builder dataBuilder = new Data.Builder();
        for (Pair<String, ? extends Object> pair : new Pair[]{TuplesKt.to("AttachmentId", attachment.getId()), TuplesKt.to("uri_strings", uriStringArray), TuplesKt.to("file_names", fileNameArray), TuplesKt.to("PhotoIds", photoIdArray)}) {
            dataBuilder.put(pair.getFirst(), pair.getSecond());
        }
        Data build = dataBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "dataBuilder.build()");
        return new UniqueWorkRequest.Builder<>(CopyPhotoToStorageWorker.class).setGroup(this.queue.getSessionKey(), group).setNetworkType(WorkRequestSpec.NetworkType.LOCAL).setInputData(build).build();
    }

    /**
     * Unlike copy and compress, no network type is set, so the request builder's default applies;
     * BatchId and AttachmentId both carry the attachment id.
     */
    public final WorkRequestSpec<UploadPhotoWorker> uploadPhotoWork(String slot, Attachment attachment, int[] batchOrders, String initDate, String[] imageIds) {
        Data.Builder dataBuilder = new Data.Builder();
        for (Pair<String, ? extends Object> pair : new Pair[]{TuplesKt.to("AttachmentId", attachment.getId()), TuplesKt.to("VisitId", attachment.getVisitId()), TuplesKt.to("AppointmentId", attachment.getAppointmentId()), TuplesKt.to("JobId", attachment.getJobId()), TuplesKt.to("BatchId", attachment.getId()), TuplesKt.to("BatchOrders", batchOrders), TuplesKt.to("InitDate", initDate), TuplesKt.to("ImageIds", imageIds)}) {
            dataBuilder.put(pair.getFirst(), pair.getSecond());
        }
        Data build = dataBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "dataBuilder.build()");
        return new UniqueWorkRequest.Builder<>(UploadPhotoWorker.class).setGroup(this.queue.getSessionKey(), slot).setInputData(build).build();
    }

    /**
     * Reads every photo on the attachment; for photos with orders 1, 2, 3 BatchOrders becomes [1,
     * 2, 3] and ImageIds holds their ids in the same order.
     */
    public final WorkRequestSpec<UploadPhotoWorker> uploadPhotosWork(String group, Attachment attachment) {
        List<Photo> photos = attachment.getPhotos();
        Intrinsics.checkNotNull(photos);
        int[] batchOrders = new int[photos.size()];
        String[] imageIds = new String[photos.size()];
        int index = 0;
        for (Photo photo : photos) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            imageIds[index] = photo.getId();
            batchOrders[index] = photo.getOrder();
            index = nextIndex;
        }
        // InitDate is the attachment's creation time passed through the shared date formatter.
        return uploadPhotoWork(group, attachment, batchOrders, DateFormatter.format(attachment.getCreatedWhen()), imageIds);
    }

    public final void broadcastAttachmentUpdated(String jobId) {
        // Listeners filter on the "ATTACHMENT_UPDATED" action and read the job id extra.
        Intent broadcastIntent = new Intent("ATTACHMENT_UPDATED");
        broadcastIntent.putExtra("JOB_ID", jobId);
        this.broadcastUtil.dispatchIntent(broadcastIntent);
    }

    /**
     * Finds the photo by a linear scan for a matching id; when none matches, or the photo list is
     * null, no path changes, yet the attachment is still upserted and the broadcast still sent.
     */
    public final void applyPhotoPath(Attachment attachment, String photoId, SavePhotosUseCase.Params data) {
        Photo target;
        Iterable<Photo> photos = attachment.getPhotos();
        if (photos != null) {
            Iterator<Photo> iterator = photos.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    target = null;
                    break;
                }
                Photo photo = iterator.next();
                if (Intrinsics.areEqual(photo.getId(), photoId)) {
                    target = photo;
                    break;
                }
            }
            if (target != null) {
                setPhotoPaths(target, data.getFilePath());
            }
        }
        this.attachmentRepository.upsert(attachment);
        broadcastAttachmentUpdated(attachment.getJobId());
    }

    /**
     * All four fields are set to the same local path.
     */
    public final void setPhotoPaths(Photo photo, String path) {
        photo.setThumbnailUrl(path);
        photo.setThumbnailPath(path);
        photo.setFullSizeUrl(path);
        photo.setFullsizePath(path);
    }

    public final boolean requiresCopy(List<SavePhotosUseCase.Params> params) {
        // Expects a non-empty list, since get(0) is read; two params always choose the copy chain,
        // while a single param needs both label and extra non-null, so one param with a null label
        // goes to compress and upload only.
        if (params.size() > 1 || (params.get(0).getLabel() != null && params.get(0).getExtra() != null)) {
            return true;
        }
        return false;
    }
}
