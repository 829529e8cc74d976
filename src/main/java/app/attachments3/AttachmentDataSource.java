/*
 * Declares the storage operations for job attachments, their authors, photo and signature ids, the
 * unsynced count and a per-job last-seen marker, all keyed by string ids except authors, which use
 * an int id.
 */
package app.attachments3;

import com.telmera.fsdapp.framework.attachments.model.AttachmentDbModel;
import com.telmera.fsdapp.framework.attachments.model.AuthorDbModel;
import com.telmera.fsdapp.framework.attachments.model.PhotoDbModel;

import java.util.Date;
import java.util.List;

public interface AttachmentDataSource {
    int countForJob(String jobId);

    /**
     * In the local implementation this returns the stored last-seen date string for the job, not
     * an attachment id.
     */
    String getLastSeenAttachmentId(String jobId);

    void saveLastSeen(String jobId, Date date);

    List<AttachmentDbModel> getAttachmentsForJob(String jobId);

    AttachmentDbModel getAttachment(String attachmentId);

    void saveAttachment(AttachmentDbModel attachment);

    void clearAll();

    int getAttachmentCount();

    void deleteIfSynced(String attachmentID);

    void deleteAttachmentById(String attachmentId);

    boolean tryDeleteAttachment(String attachmentID);

    void saveAuthor(AuthorDbModel author);

    void updatePhotoAttachmentId(PhotoDbModel photoDbModel);

    long updatePhotoId(String oldId, String newId);

    AuthorDbModel getAuthor(int authorId);

    long updateSignatureId(String attachmentId, String newId);
}
