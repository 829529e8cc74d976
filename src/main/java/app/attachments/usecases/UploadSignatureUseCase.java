/*
 * Shares a stored attachment through the signature upload service. execute looks the attachment up
 * by id and passes it to shareAttachment only when it is found; an unknown id does nothing.
 * Whatever the attachment holds is passed on, since this code does not check that it contains a
 * signature.
 */
package app.attachments.usecases;

import com.telmera.fsdapp.domain.attachments.model.Attachment;

import usecase.UseCase;
import app.attachments2.AttachmentStore;
import attachments.handlers.AttachmentSharer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UploadSignatureUseCase extends UseCase {
   public final AttachmentSharer signatureUploadService;
   public final AttachmentStore attachmentRepository;

   public UploadSignatureUseCase(AttachmentSharer signatureUploadService, AttachmentStore attachmentRepository) {
      super();
      Intrinsics.checkNotNullParameter(signatureUploadService, "signatureUploadService");
      Intrinsics.checkNotNullParameter(attachmentRepository, "attachmentRepository");
      this.signatureUploadService = signatureUploadService;
      this.attachmentRepository = attachmentRepository;
   }

   @Override
   public Object execute(Object params) {
      this.execute((String)params);
      return Unit.INSTANCE;
   }

   public void execute(String params) {
      Intrinsics.checkNotNullParameter(params, "params");
      Attachment attachment = this.attachmentRepository.findAttachment(params);
      if (attachment != null) {
         this.signatureUploadService.shareAttachment(attachment);
      }

   }
}
