/*
 * Enqueues one background upload for an attachment's signature. The input reuses the photo upload
 * keys with a batch of one: BatchOrders is [1], ImageIds holds only the signature id, and
 * ContactId is added. The request is grouped under the queue's session key and the visit id
 * followed by "_attachment".
 */
package attachments;

import app.common.DateFormatter;

import attachments.handlers.AttachmentSharer;

import backgroundjobs.UniqueWorkRequest;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.framework.attachments.worker.UploadSignatureWorker;

import androidx.work.Data;

import kotlin.Pair;
import kotlin.TuplesKt;

import workqueue.WorkQueue;

import kotlin.jvm.internal.Intrinsics;

public final class SignatureUploadScheduler implements AttachmentSharer {
    public final WorkQueue queue;

    public SignatureUploadScheduler(WorkQueue queue) {
        Intrinsics.checkNotNullParameter(queue, "queue");
        this.queue = queue;
    }

    @Override
    public void shareAttachment(Attachment attachment) {
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        Data.Builder dataBuilder = new Data.Builder();
        // With no signature, ImageIds becomes a one-element array holding null and ContactId is
        // null; the request is still enqueued.
        Pair<String, ? extends Object>[] inputs = new Pair[]{TuplesKt.to("AttachmentId", attachment.getId()), TuplesKt.to("VisitId", attachment.getVisitId()), TuplesKt.to("AppointmentId", attachment.getAppointmentId()), TuplesKt.to("JobId", attachment.getJobId()), TuplesKt.to("BatchId", attachment.getId()), TuplesKt.to("BatchOrders", new int[]{1}), TuplesKt.to("InitDate", DateFormatter.format(attachment.getCreatedWhen())), TuplesKt.to("ImageIds", new String[]{attachment.getSignature() == null ? null : attachment.getSignature().getId()}), TuplesKt.to("ContactId", attachment.getSignature() == null ? null : attachment.getSignature().getContactId())};
        for (Pair<String, ? extends Object> input : inputs) {
            dataBuilder.put(input.getFirst(), input.getSecond());
        }
        Data data = dataBuilder.build();
        Intrinsics.checkNotNullExpressionValue(data, "dataBuilder.build()");
        // For visit "V1" the group is "V1_attachment"; no network type is set here.
        this.queue.enqueue(new UniqueWorkRequest.Builder<>(UploadSignatureWorker.class).setGroup(this.queue.getSessionKey(), Intrinsics.stringPlus(attachment.getVisitId(), "_attachment")).setInputData(data).build());
    }
}
