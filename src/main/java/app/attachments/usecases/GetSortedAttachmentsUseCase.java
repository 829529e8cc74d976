/*
 * Returns a job's attachments ordered from the latest creation time to the earliest. execute lists
 * them from the store and sorts them with CreatedWhenComparator. Kotlin's sortedWith returns a new
 * list and is stable, so attachments with equal creation times keep the store's order.
 */
package app.attachments.usecases;

import usecases.LoadAttachmentsUseCase;
import com.telmera.fsdapp.domain.attachments.model.Attachment;

import java.util.List;

import usecase.UseCase;
import app.attachments2.AttachmentStore;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GetSortedAttachmentsUseCase extends LoadAttachmentsUseCase {
   public final AttachmentStore attachmentRepository;

   @Override
   public List<Attachment> execute(String params) {
      Intrinsics.checkNotNullParameter(params, "params");
      return CollectionsKt.sortedWith(this.attachmentRepository.listAttachmentsForJob(params), new CreatedWhenComparator<>());
   }

   public GetSortedAttachmentsUseCase(AttachmentStore attachmentRepository) {
      super();
      Intrinsics.checkNotNullParameter(attachmentRepository, "attachmentRepository");
      this.attachmentRepository = attachmentRepository;
   }
}
