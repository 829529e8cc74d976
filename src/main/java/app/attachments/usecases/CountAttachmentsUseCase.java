/*
 * Returns the attachment count that the store reports for the given key string, with no logic
 * beyond a non-null check of the argument.
 */
package app.attachments.usecases;

import usecase.UseCase;
import app.attachments2.AttachmentStore;
import kotlin.jvm.internal.Intrinsics;

public final class CountAttachmentsUseCase extends UseCase<Integer, String> {
   public final AttachmentStore attachmentRepository;

   public CountAttachmentsUseCase(AttachmentStore attachmentRepository) {
      super();
      Intrinsics.checkNotNullParameter(attachmentRepository, "attachmentRepository");
      this.attachmentRepository = attachmentRepository;
   }

   @Override
   public Integer execute(String params) {
      Intrinsics.checkNotNullParameter(params, "params");
      return this.attachmentRepository.countAttachments(params);
   }
}
