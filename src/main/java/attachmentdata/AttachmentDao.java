package attachmentdata;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Photo;

import java.util.Date;
import java.util.List;

/**
 * The local attachment store as app.attachments4.AttachmentRepositoryImpl uses it. Implemented by
 * store.AttachmentStore (app.attachments3.AttachmentRepository), which maps these names to its own.
 */
public interface AttachmentDao {
    void upsert(Attachment attachment);

    Attachment findById(String attachmentId);

    List<Attachment> getByJobId(String jobId);

    int countByJobId(String jobId);

    /**
     * Attachments not yet uploaded, over all jobs.
     */
    int countPending();

    /**
     * The date text of the newest attachment seen for the job, or null.
     */
    String findPath(String jobId);

    void updateTimestamp(String jobId, Date date);

    void deleteAll();

    void delete(String attachmentId);

    /**
     * Marks the attachment synced once all its photos are.
     */
    void deleteAttachment(String attachmentId);

    /**
     * Marks the attachment synced.
     */
    void markUploaded(String attachmentId);

    /**
     * Gives the signature of the attachment a new id; returns its local id, or -1.
     */
    long renameAttachment(String attachmentId, String newId);

    /**
     * Gives the photo a new id and marks it synced; returns its local id, or -1.
     */
    long renameRecord(String oldId, String newId);

    void savePhoto(Photo photo);
}
