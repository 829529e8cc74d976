/*
 * Adapts a file store and an attachment downloader to the InputValidator interface. One check asks
 * the downloader whether a document URL is known, and the other hands straight off to a file copy.
 */
package app.common;

import app.common2.InputValidator;
import app.files.FileStorage;
import attachments.handlers.AttachmentDownloader;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentAttachmentStore implements InputValidator {
    public final FileStorage fileIO;
    public final AttachmentDownloader documentService;


    @Override
    public boolean isValid(String documentUrl) {
        Intrinsics.checkNotNullParameter(documentUrl, "documentUrl");
        return documentService.hasDocument(documentUrl);
    }

    /**
     * Returns whatever fileIO.copyFile returns, so calling this performs the copy; fileName is
     * passed on without a null check.
     */
    @Override
    public boolean isValidCombination(String jobId, String attachmentId, String fileName) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
        return fileIO.copyFile(jobId, attachmentId, fileName);
    }

    public DocumentAttachmentStore(FileStorage fileIO, AttachmentDownloader documentService) {

        Intrinsics.checkNotNullParameter(fileIO, "fileIO");
        Intrinsics.checkNotNullParameter(documentService, "documentService");
        this.fileIO = fileIO;
        this.documentService = documentService;
    }
}
