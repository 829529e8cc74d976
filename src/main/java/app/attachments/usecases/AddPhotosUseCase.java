/*
 * Turns a list of image file paths into one photo attachment for a visit and stores it. execute
 * fetches the visit and the current user; when both exist it builds the photo list with
 * createPhotos and the author with createAuthor, then wraps them with createAttachment. It upserts
 * that attachment and returns its id. When either lookup yields null it stores nothing and returns
 * the empty string, so callers must read "" as not added. Unlike the note flow, no upload is
 * scheduled here.
 */
package app.attachments.usecases;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Author;
import com.telmera.fsdapp.domain.attachments.model.Document;
import com.telmera.fsdapp.domain.attachments.model.Photo;
import com.telmera.fsdapp.domain.userInfo.model.UserInfo;
import com.telmera.fsdapp.domain.visits.model.Visit;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import app.visits.store.VisitStore;
import usecase.UseCase;
import app.attachments2.AttachmentStore;
import kotlin.collections.CollectionsKt;
import tf.UserInfoRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AddPhotosUseCase extends UseCase<String, AddPhotosUseCase.Params> {
   public final AttachmentStore attachmentRepository;
   public final VisitStore visitsRepository;
   public final UserInfoRepository userInfoRepository;

   public AddPhotosUseCase(AttachmentStore attachmentRepository, VisitStore visitsRepository, UserInfoRepository userInfoRepository) {
      super();
      Intrinsics.checkNotNullParameter(attachmentRepository, "attachmentRepository");
      Intrinsics.checkNotNullParameter(visitsRepository, "visitsRepository");
      Intrinsics.checkNotNullParameter(userInfoRepository, "userInfoRepository");
      this.attachmentRepository = attachmentRepository;
      this.visitsRepository = visitsRepository;
      this.userInfoRepository = userInfoRepository;
   }

   /**
    * Uses the same id handling as the other add flows: a fresh UUID, "" in place of a null
    * appointment or job id, and the current time as the creation time. The attachment carries the
    * given photos, no note, no signature and an empty document list.
    */
   public final Attachment createAttachment(Visit visit, Author author, List<Photo> photos) {
      String attachmentId = UUID.randomUUID().toString();
      Intrinsics.checkNotNullExpressionValue(attachmentId, "randomUUID().toString()");
      Object appointmentId = visit.getAppointmentId();
      if (appointmentId == null) {
         appointmentId = "";
      }

      String jobId = visit.getJobId();
      Object jobIdOrEmpty = jobId;
      if (jobId == null) {
         jobIdOrEmpty = "";
      }

      String visitId = visit.getId();
      List<Document> documents = CollectionsKt.emptyList();
      Date createdWhen = new Date();
      Attachment attachment = new Attachment(attachmentId, (String)appointmentId, (String)jobIdOrEmpty, visitId, null, photos, null, documents, createdWhen, false);
      attachment.setAuthor(author);
      return attachment;
   }

   /**
    * The display name is first and last name joined by one space; the id and initials are copied
    * as they are.
    */
   public final Author createAuthor(UserInfo userInfo) {
      int id = userInfo.getId();
      String firstName = userInfo.getFirstName();
      String lastName = userInfo.getLastName();
      return new Author(id, firstName + " " + lastName, userInfo.getInitials());
   }

   /**
    * Keeps the order of the paths and numbers the photos from 1, so paths ["a.jpg", "b.jpg"] give
    * positions 1 and 2. An empty list yields an empty photo list, and execute still builds and
    * stores an attachment around it.
    */
   public final List<Photo> createPhotos(List<String> paths) {
      ArrayList<Photo> photos = new ArrayList<>();
      int index = 0;

      for(Iterator<String> iterator = paths.iterator(); iterator.hasNext(); ++index) {
         String path = iterator.next();
         int position = index + 1;
         // the index has wrapped past Integer.MAX_VALUE
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         String id = UUID.randomUUID().toString();
         Intrinsics.checkNotNullExpressionValue(id, "id.toString()");
         // Each photo gets its own random id. The same path is passed for all four path arguments,
         // with false and -1L as the remaining fields.
         photos.add(new Photo(id, path, path, path, path, position, false, -1L));
      }

      return photos;
   }

   @Override
   public String execute(AddPhotosUseCase.Params params) {
      Intrinsics.checkNotNullParameter(params, "params");
      Visit visit = this.visitsRepository.getVisit(params.getVisitId());
      UserInfo userInfo = this.userInfoRepository.getUserInfo();
      String id;
      if (visit != null && userInfo != null) {
         Attachment attachment = this.createAttachment(visit, this.createAuthor(userInfo), this.createPhotos(params.getPaths()));
         // The id is read from the attachment before upsert, so the caller receives the id of the
         // stored record.
         id = attachment.getId();
         this.attachmentRepository.upsert(attachment);
      } else {
         id = "";
      }

      return id;
   }

   /**
    * Request holder for the visit id and the list of file paths, both checked non-null. The list
    * is kept as passed, so equality and hashing follow its contents.
    */
   public static final class Params {
      public final String visitId;
      public final List<String> paths;

      public Params(String visitId, List<String> paths) {
         super();
         Intrinsics.checkNotNullParameter(visitId, "visitId");
         Intrinsics.checkNotNullParameter(paths, "paths");
         this.visitId = visitId;
         this.paths = paths;
      }

      public final List<String> getPaths() {
         return this.paths;
      }

      public final String getVisitId() {
         return this.visitId;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AddPhotosUseCase.Params)) {
            return false;
         } else {
            AddPhotosUseCase.Params that = (AddPhotosUseCase.Params)other;
            if (!Intrinsics.areEqual(this.visitId, that.visitId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.paths, that.paths)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         // Combines the hash of visitId, times 31, with the list's content-based hash, matching
         // equals.
         return this.visitId.hashCode() * 31 + this.paths.hashCode();
      }

      @Override
      public String toString() {
         return "Params(visitId=" + this.visitId + ", paths=" + this.paths + ")";
      }
   }
}
