/*
 * Declares queueing a document download and checking by a string whether it is downloaded;
 * hasDocument only forwards to isDownloaded.
 */
package attachments.handlers;

import com.telmera.fsdapp.domain.attachments.model.DocumentDownloadData;

import org.jetbrains.annotations.NotNull;

public interface AttachmentDownloader {

    void queueDownload(@NotNull DocumentDownloadData documentDownloadData);

    boolean isDownloaded(@NotNull String str);

    /**
     * The name DocumentAttachmentStore calls.
     */
    default boolean hasDocument(@NotNull String documentUrl) {
        return isDownloaded(documentUrl);
    }
}
