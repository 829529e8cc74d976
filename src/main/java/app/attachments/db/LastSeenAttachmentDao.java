package app.attachments.db;

import com.telmera.fsdapp.framework.attachments.model.LastSeenAttachmentForJobDbModel;

/**
 * The creation date of the newest attachment the user has seen, one row per job.
 */
public interface LastSeenAttachmentDao {
    void insert(LastSeenAttachmentForJobDbModel lastSeen);

    /**
     * Returns the stored date text, or null when nothing was seen for the job yet.
     */
    String findAttachmentDateByJobId(String jobId);
}
