package attachments.handlers;

import com.telmera.fsdapp.domain.attachments.model.Attachment;

import org.jetbrains.annotations.NotNull;

/**
 * Single-method contract for opening one attachment.
 */
public interface AttachmentOpener {

    void openAttachment(@NotNull Attachment attachment);
}
