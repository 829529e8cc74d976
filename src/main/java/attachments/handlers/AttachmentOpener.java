package attachments.handlers;

import com.telmera.fsdapp.domain.attachments.model.Attachment;

import org.jetbrains.annotations.NotNull;

/**
 * Single-method contract for scheduling one attachment's upload.
 */
public interface AttachmentOpener {

    void scheduleUpload(@NotNull Attachment attachment);
}
