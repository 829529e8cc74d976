/*
 * Makes sure every photo and signature in the attachments of a visit's job has a thumbnail in
 * storage. execute resolves the visit id to a visit, lists attachments by the visit's job id and
 * runs generateAttachmentThumbnails on each one. Each image is checked with fileExists before
 * saveImage, so repeated runs only create thumbnails that are still missing.
 */
package app.attachments.usecases;

import usecases.RefreshAttachmentsUseCase;
import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Photo;
import com.telmera.fsdapp.domain.attachments.model.Signature;
import com.telmera.fsdapp.domain.visits.model.Visit;

import java.util.Iterator;

import app.visits.store.VisitStore;
import usecase.UseCase;
import app.attachments2.AttachmentStore;
import kotlin.Unit;
import app.common2.FileStorage;
import kotlin.jvm.internal.Intrinsics;

public final class GenerateThumbnailsUseCase extends RefreshAttachmentsUseCase {
   public final VisitStore visitsRepository;
   public final AttachmentStore attachmentRepository;
   public final FileStorage imageUtils;

   public GenerateThumbnailsUseCase(VisitStore visitsRepository, AttachmentStore attachmentRepository, FileStorage imageUtils) {
      super();
      Intrinsics.checkNotNullParameter(visitsRepository, "visitsRepository");
      Intrinsics.checkNotNullParameter(attachmentRepository, "attachmentRepository");
      Intrinsics.checkNotNullParameter(imageUtils, "imageUtils");
      this.visitsRepository = visitsRepository;
      this.attachmentRepository = attachmentRepository;
      this.imageUtils = imageUtils;
   }

   /**
    * Photos are handled only when the list is non-null, and the signature only when present, so an
    * attachment holding just a note produces no files. Files are keyed by the attachment's job id,
    * the image id and the THUMBNAIL size.
    */
   public final void generateAttachmentThumbnails(Attachment attachment) {
      Iterable photos = attachment.getPhotos();
      if (photos != null) {
         Iterator iterator = photos.iterator();

         while(iterator.hasNext()) {
            Photo photo = (Photo)iterator.next();
            String jobId = attachment.getJobId();
            FileStorage storage = this.imageUtils;
            String photoId = photo.getId();
            FileStorage.ImageSize size = FileStorage.ImageSize.THUMBNAIL;
            if (!storage.fileExists(jobId, photoId, size)) {
               this.imageUtils.saveImage(jobId, photo, size);
            }
         }
      }

      Signature signature = attachment.getSignature();
      if (signature != null) {
         String jobId = attachment.getJobId();
         FileStorage storage = this.imageUtils;
         String signatureId = signature.getId();
         FileStorage.ImageSize size = FileStorage.ImageSize.THUMBNAIL;
         if (!storage.fileExists(jobId, signatureId, size)) {
            this.imageUtils.saveImage(jobId, signature, size);
         }
      }

   }

   @Override
   public Object execute(Object params) {
      this.execute((String)params);
      return Unit.INSTANCE;
   }

   public void execute(String params) {
      Intrinsics.checkNotNullParameter(params, "params");
      Visit visit = this.visitsRepository.getVisit(params);
      // An unknown visit id makes the whole call a no-op.
      if (visit != null) {
         AttachmentStore store = this.attachmentRepository;
         String jobId = visit.getJobId();
         // Intrinsics.checkNotNull throws a NullPointerException when the visit has no job id, so
         // thumbnails are only generated for visits tied to a job.
         Intrinsics.checkNotNull(jobId);
         Iterator<Attachment> iterator = store.listAttachments(jobId).iterator();

         while(iterator.hasNext()) {
            Attachment attachment = iterator.next();
            this.generateAttachmentThumbnails(attachment);
         }
      }

   }
}
