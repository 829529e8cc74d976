/*
 * Looks up one attachment in the store by the id string passed to execute and returns whatever the
 * store gives back, after a non-null check of the id.
 */
package app.attachments.usecases;

import com.telmera.fsdapp.domain.attachments.model.Attachment;

import usecase.UseCase;
import app.attachments2.AttachmentStore;
import kotlin.jvm.internal.Intrinsics;

public final class GetAttachmentUseCase extends UseCase<Attachment, String> {
   public final AttachmentStore attachmentRepository;

   public GetAttachmentUseCase(AttachmentStore attachmentRepository) {
      super();
      Intrinsics.checkNotNullParameter(attachmentRepository, "attachmentRepository");
      this.attachmentRepository = attachmentRepository;
   }

   @Override
   public Attachment execute(String params) {
      Intrinsics.checkNotNullParameter(params, "params");
      return this.attachmentRepository.findAttachment(params);
   }
}
