package attachmentdata;

import com.telmera.fsdapp.domain.attachments.model.Attachment;

import java.util.List;

/**
 * The server's attachments of a job. Implemented by sb.FsdAttachmentService.
 */
public interface AttachmentService {
    List<Attachment> getAttachments(String jobId);
}
