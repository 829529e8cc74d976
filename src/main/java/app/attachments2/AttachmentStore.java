package app.attachments2;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Photo;

import java.util.Date;
import java.util.List;

/**
 * Attachments are addressed by attachmentId and grouped by jobNumber. The meaning of the long
 * returned by insertRecord and updatePath is left to the implementation.
 */
public interface AttachmentStore {

    boolean hasPendingUploads();

    public long insertRecord(String attachmentId, String jobNumber);

    void save(Photo photo);

    void upsert(Attachment attachment);

    Attachment find(String attachmentId);

    void clear();

    void delete(String attachmentId);

    boolean hasAttachmentRecord(String attachmentId);

    long updatePath(String attachmentId, String filePath);

    int getAttachmentCountForJob(String jobNumber);

    void updateSyncTime(String attachmentId, Date syncTime);

    List<Attachment> findAllForJob(String jobNumber);

    void markAttachmentUploaded(String attachmentId);

    void removeForJob(String jobNumber);

    String findPhotoPath(String attachmentId);

    void remove(Attachment attachment);

    List<Attachment> findAttachments(String jobNumber);
}
