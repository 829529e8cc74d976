package app.attachments2;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Photo;

import java.util.Date;
import java.util.List;

/**
 * Attachments are addressed by attachmentId and grouped by jobNumber. The long returned by
 * insertRecord and insertAttachment is the local id of the renamed image, or -1.
 */
public interface AttachmentStore {

    boolean hasPendingUploads();

    public long insertRecord(String attachmentId, String jobNumber);

    void upsert(Attachment attachment);

    void scheduleUpload(Attachment attachment);

    /**
     * Fetches the job's attachments from the server and merges them into the local store.
     */
    List<Attachment> listAttachments(String jobId);

    List<Attachment> listAttachmentsForJob(String jobId);

    Attachment findAttachment(String attachmentId);

    int countAttachments(String jobId);

    String findPath(String jobId);

    void updateTimestamp(String jobId, Date date);

    boolean hasAttachment(String jobId);

    void clearAll();

    void deleteAttachment(String attachmentID);

    void markUploaded(String attachmentID);

    long insertAttachment(String oldId, String newId);

    void deleteByJob(String attachmentId);

    void savePhoto(Photo photo);

    // The names SyncVisitWorker uses for the job's last-seen date.

    default boolean hasDate(String jobId) {
        return hasAttachment(jobId);
    }

    default void saveDate(String jobId, Date date) {
        updateTimestamp(jobId, date);
    }
}
