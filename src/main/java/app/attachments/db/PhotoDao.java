package app.attachments.db;

import com.telmera.fsdapp.framework.attachments.model.PhotoDbModel;

import java.util.List;

/**
 * Photo rows of the attachments. Deletes match on localId; lookups go by id or by attachmentId.
 */
public interface PhotoDao {
    void insert(PhotoDbModel photo);

    void delete(PhotoDbModel photo);

    /**
     * Returns null when no photo has this id.
     */
    PhotoDbModel findById(String id);

    List<PhotoDbModel> findByAttachmentId(String attachmentId);
}
