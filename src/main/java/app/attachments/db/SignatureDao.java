/*
 * Declares how signatures are stored: insert, delete, and lookup by attachment id.
 */
package app.attachments.db;

import com.telmera.fsdapp.framework.attachments.model.SignatureDbModel;

public interface SignatureDao {
    void delete(SignatureDbModel signature);

    void insert(SignatureDbModel photo);

    SignatureDbModel getByAttachmentId(String attachmentId);
}
