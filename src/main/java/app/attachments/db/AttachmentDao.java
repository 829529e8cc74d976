package app.attachments.db;

import com.telmera.fsdapp.framework.attachments.model.AttachmentDbModel;

import java.util.List;

/**
 * Attachment rows. Photos, notes, signatures and documents hang off these rows and are deleted
 * with them.
 */
public interface AttachmentDao {
    void insert(AttachmentDbModel attachment);

    /**
     * Returns null when no attachment has this id.
     */
    AttachmentDbModel findById(String id);

    List<AttachmentDbModel> findByJobId(String jobId);

    int countByJobId(String jobId);

    void delete(String id);

    void deleteUnsynced();

    int countUnsynced();
}
