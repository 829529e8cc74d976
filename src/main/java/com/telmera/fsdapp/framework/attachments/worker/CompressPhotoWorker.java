/*
 * Deletes the stored image files for a list of photos in one attachment, as a background worker.
 * performWork walks the photo ids from the input data. For each id it asks findPhotoPath for the
 * full-size path saved on that photo, falls back to the path at the same index in ImagePaths, then
 * hands the path to the file store's deleteFile. The attachment store and the file store are
 * resolved lazily through Koin on first use and kept for the worker's life.
 */
package com.telmera.fsdapp.framework.attachments.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Photo;
import com.telmera.fsdapp.framework.backgroundjobs.worker.BaseWorker;

import app.attachments2.AttachmentStore;
import app.common2.FileStorage;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.mp.KoinPlatformTools;

public final class CompressPhotoWorker extends BaseWorker {
    /**
     * Resolved by AttachmentRepositoryProvider on the first getAttachmentRepository call, then
     * cached by the Lazy.
     */
    public final Lazy attachmentRepository$delegate;
    public final Lazy imageCompressor$delegate;

    @Override
    public void performWork() {
        // AttachmentId, PhotoIds and ImagePaths must all be present; any missing key makes
        // checkNotNull throw before any file is deleted.
        String attachmentId = getInputData().getString("AttachmentId");
        Intrinsics.checkNotNull(attachmentId);
        String[] photoIdStringArray = getInputData().getStringArray("PhotoIds");
        Intrinsics.checkNotNull(photoIdStringArray);
        // Parallel to PhotoIds: entry i is read only for photo i, and only when the lookup gives
        // "". Reaching the fallback for an index past this array's end throws
        // ArrayIndexOutOfBoundsException.
        String[] imagePaths = getInputData().getStringArray("ImagePaths");
        Intrinsics.checkNotNull(imagePaths);
        int index = 0;
        int length = photoIdStringArray.length;
        while (index < length) {
            // Attempt to first get the path by looking up the photo.
            String photoId = photoIdStringArray[index];
            Intrinsics.checkNotNullExpressionValue(photoId, "photoIds[i]");
            // The attachment is loaded again for each photo id, so n ids mean n store lookups.
            String imagePath = findPhotoPath(attachmentId, photoId);
            // If no path was found, use the path passed in the input data.
            if (imagePath.length() <= 0) {
                imagePath = imagePaths[index];
            }
            FileStorage compressor = getImageCompressor();
            Intrinsics.checkNotNullExpressionValue(imagePath, "path");
            // Paths are deleted one at a time, so an exception thrown here stops the loop and
            // leaves the files of later photos in place.
            compressor.deleteFile(imagePath);
            index++;
        }
    }

    /**
     * Returns the full-size path of the first photo whose id equals photoId; Intrinsics.areEqual
     * makes a null id match only null. It returns "" when the attachment, its photo list, the
     * matching photo or its full-size path is missing. The thumbnail path is never used.
     */
    public final String findPhotoPath(String attachmentId, String photoId) {
        Attachment attachment = getAttachmentRepository().findAttachment(attachmentId);
        if (attachment != null) {
            Iterable photos = attachment.getPhotos();
            if (photos != null) {
                Iterator iterator = photos.iterator();
                Object match = null;
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (Intrinsics.areEqual(((Photo) element).getId(), photoId)) {
                        match = element;
                        break;
                    }
                }
                Photo photo = (Photo) match;
                if (photo != null) {
                    String fullsizePath = photo.getFullsizePath();
                    if (fullsizePath != null) {
                        return fullsizePath;
                    }
                }
            }
        }
        return "";
    }

    public final AttachmentStore getAttachmentRepository() {
        return (AttachmentStore) this.attachmentRepository$delegate.getValue();
    }

    public final FileStorage getImageCompressor() {
        return (FileStorage) this.imageCompressor$delegate.getValue();
    }

    public CompressPhotoWorker(Context context, WorkerParameters params) {
        super(context, params);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");
        // Both lazies use Koin's default lazy mode with no qualifier or parameters, so they get
        // the instances bound to the types AttachmentStore and FileStorage.
        this.attachmentRepository$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new AttachmentRepositoryProvider(this, (Qualifier) null, (Function0) null));
        this.imageCompressor$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new ImageCompressorProvider(this, (Qualifier) null, (Function0) null));
    }

    /**
     * The Function0 handed to LazyKt.lazy. It holds the worker as its KoinComponent and runs once,
     * when the Lazy is first read.
     */
    public static final class AttachmentRepositoryProvider extends Lambda implements Function0 {
        public final KoinComponent component;
        public final Qualifier qualifier;
        public final Function0 parameters;

        public AttachmentRepositoryProvider(KoinComponent component, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.component = component;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object invoke() {
            // Resolve from the component's own scope when it has one, otherwise from the root scope.
            return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
                    : component.getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(AttachmentStore.class), qualifier, parameters);
        }
    }

    /**
     * Same as AttachmentRepositoryProvider but resolves FileStorage, the type whose deleteFile
     * performWork calls.
     */
    public static final class ImageCompressorProvider extends Lambda implements Function0 {
        public final KoinComponent component;
        public final Qualifier qualifier;
        public final Function0 parameters;

        public ImageCompressorProvider(KoinComponent component, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.component = component;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object invoke() {
            // Resolve from the component's own scope when it has one, otherwise from the root scope.
            return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
                    : component.getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(FileStorage.class), qualifier, parameters);
        }
    }
}
