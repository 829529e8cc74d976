/*
 * Serves the domain attachment store by converting between domain objects and database models with
 * the mapper functions, delegating storage to an AttachmentDataSource. Authors are kept apart from
 * attachments. They are saved before the attachment, and on each read they are looked up by the
 * model's author id and attached to the converted domain object. Most other methods pass straight
 * through to the data source.
 */
package app.attachments3;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Author;
import com.telmera.fsdapp.domain.attachments.model.Photo;
import com.telmera.fsdapp.framework.attachments.model.AttachmentDbModel;
import com.telmera.fsdapp.framework.attachments.model.AttachmentModelMappersKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import store.AttachmentStore;

public final class AttachmentRepository implements AttachmentStore {
    public final AttachmentDataSource attachmentGateway;

    public AttachmentRepository(AttachmentDataSource attachmentGateway) {
        this.attachmentGateway = attachmentGateway;
    }

    @Override
    public List<Attachment> getAttachmentsForJob(String jobId) {
        List<Attachment> attachments = new ArrayList<>();
        for (AttachmentDbModel model : attachmentGateway.getAttachmentsForJob(jobId)) {
            Attachment attachment = AttachmentModelMappersKt.convertDbAttachmentToGeneric(model);
            // Each attachment triggers a separate author lookup by its author id, and the author
            // is set after conversion.
            attachment.setAuthor(AttachmentModelMappersKt.convertDbAuthorToGeneric(attachmentGateway.getAuthor(model.getAuthorId())));
            attachments.add(attachment);
        }
        return attachments;
    }

    @Override
    public Attachment getAttachment(String attachmentId) {
        AttachmentDbModel model = attachmentGateway.getAttachment(attachmentId);
        if (model == null) {
            // A missing attachment returns null before any conversion or author lookup.
            return null;
        }
        Attachment attachment = AttachmentModelMappersKt.convertDbAttachmentToGeneric(model);
        attachment.setAuthor(AttachmentModelMappersKt.convertDbAuthorToGeneric(attachmentGateway.getAuthor(model.getAuthorId())));
        return attachment;
    }

    @Override
    public void saveAttachment(Attachment attachment) {
        Author author = attachment.getAuthor();
        // The author is stored first and only when present. An attachment without an author is
        // still saved.
        if (author != null) {
            attachmentGateway.saveAuthor(AttachmentModelMappersKt.convertGenericAuthorToDb(author));
        }
        attachmentGateway.saveAttachment(AttachmentModelMappersKt.convertGenericAttachmentToDb(attachment));
    }

    @Override
    public int countForJob(String jobId) {
        return attachmentGateway.countForJob(jobId);
    }

    @Override
    public String getLastSeenAttachmentId(String jobId) {
        return attachmentGateway.getLastSeenAttachmentId(jobId);
    }

    @Override
    public void saveLastSeen(String jobId, Date date) {
        attachmentGateway.saveLastSeen(jobId, date);
    }

    @Override
    public void clearAll() {
        attachmentGateway.clearAll();
    }

    @Override
    public void delete(String id) {
        // Only deleteAttachmentById is called, so unlike tryDeleteAttachment no sync check is made
        // here.
        attachmentGateway.deleteAttachmentById(id);
    }

    @Override
    public void deleteIfSynced(String attachmentID) {
        attachmentGateway.deleteIfSynced(attachmentID);
    }

    @Override
    public int getAttachmentCount() {
        return attachmentGateway.getAttachmentCount();
    }

    @Override
    public void tryDeleteAttachment(String attachmentID) {
        // The data source reports whether the attachment was missing or unsynced, but that boolean
        // is dropped here.
        attachmentGateway.tryDeleteAttachment(attachmentID);
    }

    @Override
    public long updateSignatureId(String attachmentId, String newId) {
        return attachmentGateway.updateSignatureId(attachmentId, newId);
    }

    @Override
    public void savePhoto(Photo photo) {
        // Despite the name, this only updates a photo already stored. The data source copies the
        // stored attachment id onto it and ignores unknown photo ids.
        attachmentGateway.updatePhotoAttachmentId(AttachmentModelMappersKt.convertGenericPhotoToDb(photo));
    }

    @Override
    public long updatePhotoId(String oldId, String newId) {
        // Passes through -1 when no photo with oldId exists.
        return attachmentGateway.updatePhotoId(oldId, newId);
    }
}
