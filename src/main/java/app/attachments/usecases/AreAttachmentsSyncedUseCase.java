/*
 * Answers whether a job's attachments count as synced against a date string held by the attachment
 * store. execute first lists the job's attachments; an empty list gives false before the stored
 * value is ever read. Otherwise hasSyncedAttachmentAfter makes the decision.
 */
package app.attachments.usecases;

import com.telmera.fsdapp.domain.attachments.model.Attachment;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import usecase.UseCase;
import app.attachments2.AttachmentStore;
import app.common2.DateHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AreAttachmentsSyncedUseCase extends UseCase<Boolean, String> {
   public final AttachmentStore attachmentRepository;
   public final DateHelper dateUtils;

   public AreAttachmentsSyncedUseCase(AttachmentStore attachmentRepository, DateHelper dateUtils) {
      super();
      Intrinsics.checkNotNullParameter(attachmentRepository, "attachmentRepository");
      Intrinsics.checkNotNullParameter(dateUtils, "dateUtils");
      this.attachmentRepository = attachmentRepository;
      this.dateUtils = dateUtils;
   }

   /**
    * Returns true when no stored value exists for the job. Otherwise it returns true only if some
    * attachment is synced and was created after the parsed date.
    */
   public final boolean hasSyncedAttachmentAfter(String jobId, List<Attachment> attachments) {
      // The stored string is looked up by job id and, when present, parsed by DateHelper into the
      // cut-off date.
      String path = this.attachmentRepository.findPath(jobId);
      boolean synced = true;
      // without a stored value there is nothing to compare against
      if (path == null) {
         return synced;
      }

      Date date = this.dateUtils.parseDate(path);
      // A List is always a Collection, so this branch runs exactly when the list is non-empty; an
      // empty list returns false.
      if (!(attachments instanceof Collection) || !attachments.isEmpty()) {
         Iterator<Attachment> iterator = attachments.iterator();

         Attachment attachment;
         do {
            if (!iterator.hasNext()) {
               return false;
            }

            attachment = iterator.next();
         } while(!attachment.getSynced() || !this.dateUtils.toCalendar(attachment.getCreatedWhen()).getTime().after(date));

         return synced;
      }

      return false;
   }

   @Override
   public Boolean execute(String params) {
      Intrinsics.checkNotNullParameter(params, "params");
      List<Attachment> attachments = this.attachmentRepository.listAttachmentsForJob(params);
      // execute returns false for a job with no attachments, even when no stored value exists;
      // hasSyncedAttachmentAfter alone would return true in that case.
      if (!attachments.isEmpty()) {
         return this.hasSyncedAttachmentAfter(params, attachments);
      }

      return Boolean.FALSE;
   }
}
