/*
 * Stores attachments locally across seven DAOs, with the attachment row in one table and its
 * photos, note, signature and documents in separate tables linked by attachment id. Saving inserts
 * the attachment first and then each child, stamped with that id. Reading rebuilds the graph
 * through loadRelations. Sync state drives deletion: tryDeleteAttachment re-stores an unsynced
 * attachment flagged as synced, and deleteIfSynced calls it only once every photo of the
 * attachment is synced. Photo and signature ids can be swapped by deleting the row and inserting
 * it again under the new id.
 */
package app.attachments3;

import com.telmera.fsdapp.framework.attachments.model.AttachmentDbModel;
import com.telmera.fsdapp.framework.attachments.model.AuthorDbModel;
import com.telmera.fsdapp.framework.attachments.model.DocumentDbModel;
import com.telmera.fsdapp.framework.attachments.model.LastSeenAttachmentForJobDbModel;
import com.telmera.fsdapp.framework.attachments.model.NoteDbModel;
import com.telmera.fsdapp.framework.attachments.model.PhotoDbModel;
import com.telmera.fsdapp.framework.attachments.model.SignatureDbModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.attachments.db.AttachmentDao;
import app.attachments.db.AuthorDao;
import app.attachments.db.DocumentDao;
import app.attachments.db.LastSeenAttachmentDao;
import app.attachments.db.NoteDao;
import app.attachments.db.PhotoDao;
import app.attachments.db.SignatureDao;

import app.common.DateFormatter;

public final class AttachmentLocalDataSource implements AttachmentDataSource {
    public final AttachmentDao attachmentDao;
    public final LastSeenAttachmentDao lastSeenAttachmentForJobDao;
    public final AuthorDao authorDao;
    public final PhotoDao photoDao;
    public final DocumentDao documentsDao;
    public final NoteDao noteDao;
    public final SignatureDao signatureDao;

    public AttachmentLocalDataSource(AttachmentDao attachmentDao, LastSeenAttachmentDao lastSeenAttachmentForJobDao,
            AuthorDao authorDao, PhotoDao photoDao, DocumentDao documentsDao, NoteDao noteDao,
            SignatureDao signatureDao) {
        this.attachmentDao = attachmentDao;
        this.lastSeenAttachmentForJobDao = lastSeenAttachmentForJobDao;
        this.authorDao = authorDao;
        this.photoDao = photoDao;
        this.documentsDao = documentsDao;
        this.noteDao = noteDao;
        this.signatureDao = signatureDao;
    }

    @Override
    public int countForJob(String jobId) {
        return attachmentDao.countByJobId(jobId);
    }

    @Override
    public String getLastSeenAttachmentId(String jobId) {
        // The value comes from a date lookup, so callers receive the formatted date string written
        // by saveLastSeen.
        return lastSeenAttachmentForJobDao.findAttachmentDateByJobId(jobId);
    }

    @Override
    public void saveLastSeen(String jobId, Date date) {
        // The date is formatted with DateFormatter.formatForDatabase before storage, so readers
        // get that string form back, not a Date.
        lastSeenAttachmentForJobDao.insert(new LastSeenAttachmentForJobDbModel(jobId, DateFormatter.formatForDatabase(date)));
    }

    @Override
    public List<AttachmentDbModel> getAttachmentsForJob(String jobId) {
        List<AttachmentDbModel> attachments = new ArrayList<>();
        // Each attachment costs four more queries, one per relation, so a job with 10 attachments
        // issues 41 queries.
        for (AttachmentDbModel attachment : attachmentDao.findByJobId(jobId)) {
            attachments.add(loadRelations(attachment));
        }
        return attachments;
    }

    @Override
    public void clearAll() {
        // Only attachmentDao.deleteUnsynced runs here, and no child table is cleared directly by
        // this method.
        attachmentDao.deleteUnsynced();
    }

    @Override
    public int getAttachmentCount() {
        // The count comes from countUnsynced, not from a count of every attachment row.
        return attachmentDao.countUnsynced();
    }

    @Override
    public AttachmentDbModel getAttachment(String attachmentId) {
        AttachmentDbModel attachment = attachmentDao.findById(attachmentId);
        if (attachment != null) {
            // loadRelations fills the same instance in place, so its return value can be ignored;
            // a missing id returns null untouched.
            loadRelations(attachment);
        }
        return attachment;
    }

    @Override
    public void saveAttachment(AttachmentDbModel attachment) {
        // The attachment row goes in before its children, and each child list must be non-null
        // because savePhotos and saveDocuments iterate it.
        attachmentDao.insert(attachment);
        savePhotos(attachment);
        saveNote(attachment);
        saveSignature(attachment);
        saveDocuments(attachment);
    }

    @Override
    public void deleteAttachmentById(String attachmentId) {
        attachmentDao.delete(attachmentId);
    }

    @Override
    public boolean tryDeleteAttachment(String attachmentID) {
        AttachmentDbModel attachment = getAttachment(attachmentID);
        boolean synced = attachment != null && attachment.getSynced();
        if (!synced && attachment != null) {
            // An unsynced attachment is stored again, now flagged as synced
            attachmentDao.delete(attachment.getId());
            attachment.setSynced(true);
            saveAttachment(attachment);
        }
        return !synced;
    }

    @Override
    public void saveAuthor(AuthorDbModel author) {
        authorDao.insert(author);
    }

    @Override
    public void updatePhotoAttachmentId(PhotoDbModel photoDbModel) {
        // Only an already stored photo is written. Its stored attachment id is copied onto the
        // incoming model, and an unknown photo id is dropped without error.
        PhotoDbModel stored = photoDao.findById(photoDbModel.getId());
        if (stored != null) {
            photoDbModel.setAttachmentId(stored.getAttachmentId());
            photoDao.insert(photoDbModel);
        }
    }

    @Override
    public long updatePhotoId(String oldId, String newId) {
        // Returns -1 when no photo has oldId. Otherwise the row is deleted, renamed, marked synced
        // and reinserted, and the model's local id is returned.
        PhotoDbModel photo = photoDao.findById(oldId);
        if (photo != null) {
            // Replaces the stored row with one under the new id
            photoDao.delete(photo);
            photo.setId(newId);
            photo.setSynced(true);
            photoDao.insert(photo);
        }
        return photo != null ? photo.getLocalId() : -1L;
    }

    @Override
    public AuthorDbModel getAuthor(int authorId) {
        return authorDao.findById(authorId);
    }

    @Override
    public long updateSignatureId(String attachmentId, String newId) {
        // The signature is found by its attachment id, not by its own id, and unlike photos its
        // synced flag is left unchanged.
        SignatureDbModel signature = signatureDao.getByAttachmentId(attachmentId);
        if (signature != null) {
            // Replaces the stored row with one under the new id
            signatureDao.delete(signature);
            signature.setId(newId);
            signatureDao.insert(signature);
        }
        return signature != null ? signature.getLocalId() : -1L;
    }

    /**
     * All four relations are overwritten from the database, replacing any in-memory children, and
     * the same instance is returned.
     */
    public final AttachmentDbModel loadRelations(AttachmentDbModel attachment) {
        attachment.setPhotos(photoDao.findByAttachmentId(attachment.getId()));
        attachment.setNote(noteDao.findByAttachmentId(attachment.getId()));
        attachment.setSignature(signatureDao.getByAttachmentId(attachment.getId()));
        attachment.setDocuments(documentsDao.findByAttachmentId(attachment.getId()));

        return attachment;
    }

    public final void savePhotos(AttachmentDbModel attachment) {
        for (PhotoDbModel photo : attachment.getPhotos()) {
            photo.setAttachmentId(attachment.getId());
            photoDao.insert(photo);
        }
    }

    public final void saveNote(AttachmentDbModel attachment) {
        NoteDbModel note = attachment.getNote();
        // A note is optional, and a null note is skipped rather than inserted.
        if (note != null) {
            note.setAttachmentId(attachment.getId());
            noteDao.insert(note);
        }
    }

    @Override
    public void deleteIfSynced(String attachmentID) {
        // An attachment with no photos counts as all synced, so it goes straight to
        // tryDeleteAttachment, whose result is discarded.
        if (allPhotosSynced(photoDao.findByAttachmentId(attachmentID))) {
            tryDeleteAttachment(attachmentID);
        }
    }

    public final boolean allPhotosSynced(List<PhotoDbModel> photos) {
        // Stops at the first unsynced photo, and an empty list returns true.
        for (PhotoDbModel photo : photos) {
            if (!photo.getSynced()) {
                return false;
            }
        }
        return true;
    }

    public final void saveSignature(AttachmentDbModel attachment) {
        SignatureDbModel signature = attachment.getSignature();
        // A signature is optional, and a null one is skipped.
        if (signature != null) {
            signature.setAttachmentId(attachment.getId());
            signatureDao.insert(signature);
        }
    }

    public final void saveDocuments(AttachmentDbModel attachment) {
        for (DocumentDbModel document : attachment.getDocuments()) {
            document.setAttachmentId(attachment.getId());
            documentsDao.insert(document);
        }
    }
}
