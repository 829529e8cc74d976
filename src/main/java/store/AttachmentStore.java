package store;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Photo;

import java.util.Date;
import java.util.List;

/**
 * The local attachment store under the names app.attachments3.AttachmentRepository implements.
 * The same store is attachmentdata.AttachmentDao to its callers; the defaults below map those
 * names to these.
 */
public interface AttachmentStore extends attachmentdata.AttachmentDao {
    List<Attachment> getAttachmentsForJob(String jobId);

    Attachment getAttachment(String attachmentId);

    void saveAttachment(Attachment attachment);

    int countForJob(String jobId);

    String getLastSeenAttachmentId(String jobId);

    void saveLastSeen(String jobId, Date date);

    void clearAll();

    @Override
    void delete(String id);

    void deleteIfSynced(String attachmentID);

    int getAttachmentCount();

    void tryDeleteAttachment(String attachmentID);

    long updateSignatureId(String attachmentId, String newId);

    @Override
    void savePhoto(Photo photo);

    long updatePhotoId(String oldId, String newId);

    @Override
    default void upsert(Attachment attachment) {
        saveAttachment(attachment);
    }

    @Override
    default Attachment findById(String attachmentId) {
        return getAttachment(attachmentId);
    }

    @Override
    default List<Attachment> getByJobId(String jobId) {
        return getAttachmentsForJob(jobId);
    }

    @Override
    default int countByJobId(String jobId) {
        return countForJob(jobId);
    }

    @Override
    default int countPending() {
        return getAttachmentCount();
    }

    @Override
    default String findPath(String jobId) {
        return getLastSeenAttachmentId(jobId);
    }

    @Override
    default void updateTimestamp(String jobId, Date date) {
        saveLastSeen(jobId, date);
    }

    @Override
    default void deleteAll() {
        clearAll();
    }

    @Override
    default void deleteAttachment(String attachmentId) {
        deleteIfSynced(attachmentId);
    }

    @Override
    default void markUploaded(String attachmentId) {
        tryDeleteAttachment(attachmentId);
    }

    @Override
    default long renameAttachment(String attachmentId, String newId) {
        return updateSignatureId(attachmentId, newId);
    }

    @Override
    default long renameRecord(String oldId, String newId) {
        return updatePhotoId(oldId, newId);
    }
}
