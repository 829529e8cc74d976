/*
 * Builds a note attachment for a visit and hands it to the attachment store. execute looks up the
 * visit and the current user, and only when both exist does it chain createAuthor, createNote and
 * createAttachment. It then upserts the result and schedules its upload. The three stores are set
 * once in the constructor and shared by every call. If the visit or user is missing, the call does
 * nothing and still returns Unit.
 */
package app.attachments.usecases;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Author;
import com.telmera.fsdapp.domain.attachments.model.Document;
import com.telmera.fsdapp.domain.attachments.model.Note;
import com.telmera.fsdapp.domain.attachments.model.Photo;
import com.telmera.fsdapp.domain.userInfo.model.UserInfo;
import com.telmera.fsdapp.domain.visits.model.Visit;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import app.visits.store.VisitStore;
import usecase.UseCase;
import app.attachments2.AttachmentStore;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import tf.UserInfoRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AddNoteUseCase extends UseCase {
   public final AttachmentStore attachmentRepository;
   public final VisitStore visitsRepository;
   public final UserInfoRepository userInfoRepository;

   public AddNoteUseCase(AttachmentStore attachmentRepository, VisitStore visitsRepository, UserInfoRepository userInfoRepository) {
      super();
      Intrinsics.checkNotNullParameter(attachmentRepository, "attachmentRepository");
      Intrinsics.checkNotNullParameter(visitsRepository, "visitsRepository");
      Intrinsics.checkNotNullParameter(userInfoRepository, "userInfoRepository");
      this.attachmentRepository = attachmentRepository;
      this.visitsRepository = visitsRepository;
      this.userInfoRepository = userInfoRepository;
   }

   /**
    * Gives the attachment a fresh random UUID and copies the visit's appointment, job and visit
    * ids; a null appointment or job id becomes the empty string. The attachment carries the new
    * note, empty photo and document lists, no signature, and the current time as its creation
    * time. The author is set after construction rather than through the constructor.
    */
   public final Attachment createAttachment(Visit visit, Author author, String content) {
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
      Note note = this.createNote(content);
      List<Photo> photos = CollectionsKt.emptyList();
      List<Document> documents = CollectionsKt.emptyList();
      Date createdWhen = new Date();
      Attachment attachment = new Attachment(attachmentId, (String)appointmentId, (String)jobIdOrEmpty, visitId, note, photos, null, documents, createdWhen, false);
      attachment.setAuthor(author);
      return attachment;
   }

   /**
    * Joins first and last name with one space, so first name "A" and last name "B" give the
    * display name "A B"; the id and initials are copied unchanged.
    */
   public final Author createAuthor(UserInfo userInfo) {
      int id = userInfo.getId();
      String firstName = userInfo.getFirstName();
      String lastName = userInfo.getLastName();
      return new Author(id, firstName + " " + lastName, userInfo.getInitials());
   }

   /**
    * The note gets its own random UUID, separate from the attachment's id. Kotlin's trim strips
    * leading and trailing whitespace, so "  pump ok\n" is stored as "pump ok"; a note of only
    * spaces becomes "" and is still saved.
    */
   public final Note createNote(String text) {
      String noteId = UUID.randomUUID().toString();
      Intrinsics.checkNotNullExpressionValue(noteId, "randomUUID().toString()");
      String trimmed = StringsKt.trim(text).toString();
      return new Note(noteId, trimmed);
   }

   @Override
   public Object execute(Object params) {
      this.execute((AddNoteUseCase.Params)params);
      return Unit.INSTANCE;
   }

   public void execute(AddNoteUseCase.Params params) {
      Intrinsics.checkNotNullParameter(params, "params");
      Visit visit = this.visitsRepository.getVisit(params.getVisitId());
      UserInfo userInfo = this.userInfoRepository.getUserInfo();
      if (visit != null && userInfo != null) {
         Attachment attachment = this.createAttachment(visit, this.createAuthor(userInfo), params.getNote());
         // The attachment is upserted before its upload is scheduled, and both calls receive the
         // same instance.
         this.attachmentRepository.upsert(attachment);
         this.attachmentRepository.scheduleUpload(attachment);
      }

   }

   /**
    * Value holder for one request: the target visit id and the raw, untrimmed note text, both
    * required non-null by the constructor.
    */
   public static final class Params {
      public final String visitId;
      public final String note;

      public Params(String visitId, String note) {
         super();
         Intrinsics.checkNotNullParameter(visitId, "visitId");
         Intrinsics.checkNotNullParameter(note, "note");
         this.visitId = visitId;
         this.note = note;
      }

      public final String getNote() {
         return this.note;
      }

      public final String getVisitId() {
         return this.visitId;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AddNoteUseCase.Params)) {
            return false;
         } else {
            AddNoteUseCase.Params that = (AddNoteUseCase.Params)other;
            if (!Intrinsics.areEqual(this.visitId, that.visitId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.note, that.note)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         // Combines both fields with the usual factor 31, consistent with equals comparing visitId
         // and then note.
         return this.visitId.hashCode() * 31 + this.note.hashCode();
      }

      @Override
      public String toString() {
         // The output includes the full note text.
         return "Params(visitId=" + this.visitId + ", note=" + this.note + ")";
      }
   }
}
