package app.attachments.db;

import com.telmera.fsdapp.framework.attachments.model.DocumentDbModel;

import java.util.List;

/**
 * Document rows of the attachments.
 */
public interface DocumentDao {
    void insert(DocumentDbModel document);

    List<DocumentDbModel> findByAttachmentId(String attachmentId);
}
