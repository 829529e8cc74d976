/*
 * Passes a document download request straight to the attachment downloader's queueDownload. The
 * untyped execute casts to DocumentDownloadData and returns Unit; the typed one checks that the
 * request is non-null and hands it on unchanged.
 */
package app.attachments.usecases;

import com.telmera.fsdapp.domain.attachments.model.DocumentDownloadData;

import usecase.UseCase;
import attachments.handlers.AttachmentDownloader;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadDocumentUseCase extends UseCase {
   public final AttachmentDownloader documentService;

   public DownloadDocumentUseCase(AttachmentDownloader documentService) {
      super();
      Intrinsics.checkNotNullParameter(documentService, "documentService");
      this.documentService = documentService;
   }

   @Override
   public Object execute(Object params) {
      this.execute((DocumentDownloadData)params);
      return Unit.INSTANCE;
   }

   public void execute(DocumentDownloadData params) {
      Intrinsics.checkNotNullParameter(params, "params");
      this.documentService.queueDownload(params);
   }
}
