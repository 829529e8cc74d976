/*
 * Queues background upload of an attachment by building a unique work request for NoteUploadWorker
 * and handing it to the WorkQueue. Only the attachment id is passed to the worker.
 */
package app.attachments3;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.framework.attachments.worker.NoteUploadWorker;

import androidx.work.Data;

import backgroundjobs.UniqueWorkRequest;
import backgroundjobs.WorkRequestSpec;

import attachments.handlers.AttachmentOpener;

import workqueue.WorkQueue;

public final class AttachmentUploadScheduler implements AttachmentOpener {
    public final WorkQueue queue;

    public AttachmentUploadScheduler(WorkQueue queue) {
        this.queue = queue;
    }

    @Override
    public void scheduleUpload(Attachment attachment) {
        Data.Builder dataBuilder = new Data.Builder();
        // The worker gets only the id under the key AttachmentId, not the attachment object.
        dataBuilder.put("AttachmentId", attachment.getId());
        Data workerData = dataBuilder.build();
        WorkRequestSpec request = new UniqueWorkRequest.Builder<>(NoteUploadWorker.class)
                .setGroup(queue.getSessionKey(), attachment.getVisitId() + "_attachment").setInputData(workerData)
                .build();

        queue.enqueue(request);
    }
}
