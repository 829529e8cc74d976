/*
 * Writes the newest attachment creation time of a job back to the attachment store. execute lists
 * the job's attachments and, when there is at least one, finds the latest time with
 * getLatestCreatedWhen. It passes that time to updateTimestamp; an empty list writes nothing.
 */
package app.attachments.usecases;

import usecases.MarkAttachmentsAsSeenUseCase;
import com.telmera.fsdapp.domain.attachments.model.Attachment;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import usecase.UseCase;
import app.attachments2.AttachmentStore;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateLatestAttachmentDateUseCase extends MarkAttachmentsAsSeenUseCase {
   public final AttachmentStore attachmentRepository;

   public UpdateLatestAttachmentDateUseCase(AttachmentStore attachmentRepository) {
      super();
      Intrinsics.checkNotNullParameter(attachmentRepository, "attachmentRepository");
      this.attachmentRepository = attachmentRepository;
   }

   /**
    * Scans the list once for the maximum creation time: times [t1, t3, t2] with t1 < t2 < t3 give
    * t3. The comparison is strict, so on a tie the earlier element stays. An empty list leaves
    * latest null and checkNotNull throws, which is why execute checks isEmpty first.
    */
   public final Date getLatestCreatedWhen(List<Attachment> attachments) {
      Iterator<Attachment> iterator = attachments.iterator();
      Attachment latest;
      if (!iterator.hasNext()) {
         latest = null;
      } else {
         latest = iterator.next();
         if (iterator.hasNext()) {
            Comparable latestCreatedWhen = latest.getCreatedWhen();

            do {
               Attachment candidate = iterator.next();
               Comparable createdWhen = candidate.getCreatedWhen();
               if (latestCreatedWhen.compareTo(createdWhen) < 0) {
                  latest = candidate;
                  latestCreatedWhen = createdWhen;
               }
            } while(iterator.hasNext());
         }
      }

      Intrinsics.checkNotNull(latest);
      return latest.getCreatedWhen();
   }

   @Override
   public Object execute(Object params) {
      this.execute((String)params);
      return Unit.INSTANCE;
   }

   public void execute(String params) {
      Intrinsics.checkNotNullParameter(params, "params");
      List<Attachment> attachments = this.attachmentRepository.listAttachmentsForJob(params);
      if (!attachments.isEmpty()) {
         Date latestDate = this.getLatestCreatedWhen(attachments);
         this.attachmentRepository.updateTimestamp(params, latestDate);
      }

   }
}
