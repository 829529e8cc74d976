/*
 * Points stored photos at file locations obtained from the file store for given URIs and file
 * names, as a background worker. performWork loads the attachment once. For each index, it passes
 * the URI and file name at that index to the file store's readFile and finds the photo with the id
 * at the same index. It then overwrites all four of that photo's URL and path fields with the
 * returned string, saves the photo and sends an ATTACHMENT_UPDATED intent carrying the job id. The
 * attachment store, file store and receiver registrar are resolved lazily through Koin on first
 * use.
 */
package com.telmera.fsdapp.framework.attachments.worker;

import android.content.Context;
import android.content.Intent;

import androidx.work.WorkerParameters;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Photo;
import com.telmera.fsdapp.framework.backgroundjobs.worker.BaseWorker;

import app.attachments2.AttachmentStore;
import util.media.ReceiverRegistrar;
import app.common2.FileStorage;

import java.io.FileNotFoundException;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.mp.KoinPlatformTools;

public final class CopyPhotoToStorageWorker extends BaseWorker {
    /**
     * Each delegate is built in the constructor but resolved only on the first call to its getter,
     * then cached.
     */
    public final Lazy attachmentRepository$delegate;
    public final Lazy broadcastManager$delegate;
    public final Lazy fileStorage$delegate;
    public static final Companion Companion = new Companion(null);

    public CopyPhotoToStorageWorker(Context context, WorkerParameters params) {
        super(context, params);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");
        this.attachmentRepository$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new AttachmentRepositoryProvider(this, (Qualifier) null, (Function0) null));
        this.fileStorage$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new FileStorageProvider(this, (Qualifier) null, (Function0) null));
        this.broadcastManager$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new BroadcastManagerProvider(this, (Qualifier) null, (Function0) null));
    }

    @Override
    public void performWork() throws FileNotFoundException {
        // All four input keys must be present; a missing one throws before any photo is touched.
        String attachmentId = getInputData().getString("AttachmentId");
        Intrinsics.checkNotNull(attachmentId);
        // uri_strings drives the loop, and file_names and PhotoIds are read at the same index, so
        // a shorter array throws ArrayIndexOutOfBoundsException at its first missing index. For
        // example, 3 URIs with 2 photo ids fail at i = 2, after the first two photos are saved.
        String[] uriStrings = getInputData().getStringArray("uri_strings");
        Intrinsics.checkNotNull(uriStrings);
        String[] fileNames = getInputData().getStringArray("file_names");
        Intrinsics.checkNotNull(fileNames);
        String[] photoIds = getInputData().getStringArray("PhotoIds");
        Intrinsics.checkNotNull(photoIds);
        Attachment attachment = getAttachmentRepository().findAttachment(attachmentId);
        // A missing attachment makes the worker do nothing and return normally.
        if (attachment != null) {
            int length = uriStrings.length;
            for (int i = 0; i < length; i++) {
                // readFile runs for every index before the photo lookup, so a URI whose photo id
                // is not in the attachment still reaches the file store, and its result is
                // dropped.
                String fileUri = getFileStorage().readFile(attachment.getJobId(), uriStrings[i], fileNames[i]);
                Photo photo = findSourceForId(attachment, photoIds[i]);
                if (photo != null) {
                    AttachmentStore attachmentRepository = getAttachmentRepository();
                    // The photo is the instance inside the attachment loaded above; applyUri
                    // changes it in place before savePhoto writes it.
                    applyUri(photo, fileUri);
                    attachmentRepository.savePhoto(photo);
                    // One intent goes out per saved photo, so three matched photos send three
                    // intents for the same job.
                    broadcastAttachmentUpdated(attachment.getJobId());
                }
            }
        }
    }

    public final AttachmentStore getAttachmentRepository() {
        return (AttachmentStore) this.attachmentRepository$delegate.getValue();
    }

    public final ReceiverRegistrar getBroadcastManager() {
        return (ReceiverRegistrar) this.broadcastManager$delegate.getValue();
    }

    public final FileStorage getFileStorage() {
        return (FileStorage) this.fileStorage$delegate.getValue();
    }

    /**
     * Linear search for the first photo with an equal id. It gives null when the attachment has no
     * photo list or no photo matches.
     */
    private final Photo findSourceForId(Attachment attachment, String photoId) {
        Iterable photos = attachment.getPhotos();
        if (photos == null) {
            return null;
        }
        Iterator iterator = photos.iterator();
        Object match = null;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (Intrinsics.areEqual(((Photo) element).getId(), photoId)) {
                match = element;
                break;
            }
        }
        return (Photo) match;
    }

    /**
     * Thumbnail and full-size fields get the same value, so afterwards the photo uses one file for
     * both sizes and its URLs equal its paths.
     */
    public final void applyUri(Photo photo, String fileUri) {
        photo.setThumbnailUrl(fileUri);
        photo.setThumbnailPath(fileUri);
        photo.setFullSizeUrl(fileUri);
        photo.setFullsizePath(fileUri);
    }

    /**
     * The action "ATTACHMENT_UPDATED" and the extra "JOB_ID" form the message shape; receivers
     * that match on these strings must change with them.
     */
    public final void broadcastAttachmentUpdated(String jobId) {
        Intent intent = new Intent("ATTACHMENT_UPDATED");
        intent.putExtra("JOB_ID", jobId);
        getBroadcastManager().dispatchIntent(intent);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Runs once, on the first read of attachmentRepository$delegate, and resolves AttachmentStore
     * for this worker.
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
     * Same pattern, resolving the FileStorage whose readFile produces the new photo locations.
     */
    public static final class FileStorageProvider extends Lambda implements Function0 {
        public final KoinComponent component;
        public final Qualifier qualifier;
        public final Function0 parameters;

        public FileStorageProvider(KoinComponent component, Qualifier qualifier, Function0 parameters) {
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

    /**
     * Same pattern, resolving the ReceiverRegistrar that broadcastAttachmentUpdated dispatches
     * through.
     */
    public static final class BroadcastManagerProvider extends Lambda implements Function0 {
        public final KoinComponent component;
        public final Qualifier qualifier;
        public final Function0 parameters;

        public BroadcastManagerProvider(KoinComponent component, Qualifier qualifier, Function0 parameters) {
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
                    .get(Reflection.getOrCreateKotlinClass(ReceiverRegistrar.class), qualifier, parameters);
        }
    }
}
