/*
 * Background worker that sends a note attachment to the server and then records it as synced.
 * performWork reads the AttachmentId input and loads the attachment from the store. It posts a
 * body built from the attachment's ids, note text and creation time, saves the attachment with its
 * synced flag set, and then broadcasts ATTACHMENT_UPDATED locally with the job id. The store and
 * the service are resolved lazily through Koin on first use.
 */
package com.telmera.fsdapp.framework.attachments.worker;

import android.content.Context;
import android.content.Intent;

import androidx.work.WorkerParameters;

import com.telmera.fsdapp.data.attachments.model.NoteRequestBody;
import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Note;
import com.telmera.fsdapp.framework.backgroundjobs.worker.BaseWorker;

import org.koin.mp.KoinPlatformTools;

import app.attachments2.AttachmentStore;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.DateFormatter;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

import sb.AttachmentService;

import kotlin.jvm.internal.Intrinsics;

public final class NoteUploadWorker extends BaseWorker {
    public final Lazy attachmentRepository;
    public final Lazy uploadApi;

    public NoteUploadWorker(@NotNull Context context, @NotNull WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
        KoinPlatformTools koinPlatform = KoinPlatformTools.INSTANCE;
        this.attachmentRepository = LazyKt.lazy(koinPlatform.defaultLazyMode(), new AttachmentRepositoryProvider(this, null, null));
        this.uploadApi = LazyKt.lazy(koinPlatform.defaultLazyMode(), new NoteUploadApiProvider(this, null, null));
    }

    @Override // com.telmera.fsdapp.framework.backgroundjobs.worker.BaseWorker
    public void performWork() {
        String attachmentId = getInputData().getString("AttachmentId");
        // A missing AttachmentId input throws here, while an id that matches no stored attachment
        // ends the work quietly with nothing sent.
        Intrinsics.checkNotNull(attachmentId);
        Attachment findAttachment = getAttachmentRepository().findAttachment(attachmentId);
        if (findAttachment != null) {
            // Marking and broadcasting run only after uploadNote returns, so an exception from the
            // upload leaves the attachment unsynced and sends no broadcast.
            getUploadApi().uploadNote(buildRequestBody(findAttachment));
            markAttachmentSynced(findAttachment);
            broadcastAttachmentUpdated(findAttachment.getJobId());
        }
    }

    public final void broadcastAttachmentUpdated(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "jobId");
        Intent intent = new Intent("ATTACHMENT_UPDATED");
        intent.putExtra("JOB_ID", str);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    public final AttachmentStore getAttachmentRepository() {
        return (AttachmentStore) this.attachmentRepository.getValue();
    }

    public final AttachmentService getUploadApi() {
        return (AttachmentService) this.uploadApi.getValue();
    }

    public final void markAttachmentSynced(Attachment attachment) {
        attachment.setSynced(true);
        AttachmentStore attachmentRepository = getAttachmentRepository();
        // The flagged copy is written back through two calls in order: deleteByJob is given the
        // attachment's own id, and then upsert stores the updated object.
        attachmentRepository.deleteByJob(attachment.getId());
        attachmentRepository.upsert(attachment);
    }

    public final NoteRequestBody buildRequestBody(Attachment attachment) {
        String jobId = attachment.getJobId();
        String appointmentId = attachment.getAppointmentId();
        String visitId = attachment.getVisitId();
        String id = attachment.getId();
        Note note = attachment.getNote();
        // An attachment without a Note fails the work here, before any request is built or sent.
        Intrinsics.checkNotNull(note);
        return new NoteRequestBody(jobId, appointmentId, visitId, id, note.getText(), DateFormatter.format(attachment.getCreatedWhen()));
    }
}
