package app.attachments.db;

import com.telmera.fsdapp.framework.attachments.model.NoteDbModel;

/**
 * Note rows; an attachment holds at most one note.
 */
public interface NoteDao {
    void insert(NoteDbModel note);

    /**
     * Returns null when the attachment has no note.
     */
    NoteDbModel findByAttachmentId(String attachmentId);
}
