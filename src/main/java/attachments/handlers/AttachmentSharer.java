/*
 * Declares a single operation that shares one attachment.
 */
package attachments.handlers;

import com.telmera.fsdapp.domain.attachments.model.Attachment;

import org.jetbrains.annotations.NotNull;

public interface AttachmentSharer {

    void shareAttachment(@NotNull Attachment attachment);
}
