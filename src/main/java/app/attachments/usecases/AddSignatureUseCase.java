/*
 * Records a signature image as a new attachment on a visit. execute loads the visit and the
 * current user; if both exist, it finds the visit's first primary contact and builds the signature
 * from the image path and that contact. It wraps the signature with createAttachment and the
 * user's author, upserts the result and returns the new attachment id. If the visit or user is
 * missing, nothing is stored and "" is returned. No upload is started here.
 */
package app.attachments.usecases;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Author;
import com.telmera.fsdapp.domain.attachments.model.Document;
import com.telmera.fsdapp.domain.attachments.model.Signature;
import com.telmera.fsdapp.domain.userInfo.model.UserInfo;
import com.telmera.fsdapp.domain.visits.model.Contact;
import com.telmera.fsdapp.domain.visits.model.Visit;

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

public final class AddSignatureUseCase extends UseCase<String, AddSignatureUseCase.Params> {
   public final AttachmentStore attachmentRepository;
   public final VisitStore visitsRepository;
   public final UserInfoRepository userInfoRepository;

   public AddSignatureUseCase(AttachmentStore attachmentRepository, VisitStore visitsRepository, UserInfoRepository userInfoRepository) {
      super();
      Intrinsics.checkNotNullParameter(attachmentRepository, "attachmentRepository");
      Intrinsics.checkNotNullParameter(visitsRepository, "visitsRepository");
      Intrinsics.checkNotNullParameter(userInfoRepository, "userInfoRepository");
      this.attachmentRepository = attachmentRepository;
      this.visitsRepository = visitsRepository;
      this.userInfoRepository = userInfoRepository;
   }

   /**
    * Uses a fresh UUID, the empty-string fallback for a null appointment or job id, and the
    * current time as the creation time, as in the other add flows. Note and photos are null, and
    * the signature fills the remaining content slot beside an empty document list.
    */
   public final Attachment createAttachment(Visit visit, Author author, Signature signature) {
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
      Attachment attachment = new Attachment(attachmentId, (String)appointmentId, (String)jobIdOrEmpty, visitId, null, null, signature, documents, createdWhen, false);
      attachment.setAuthor(author);
      return attachment;
   }

   /**
    * The name is built as "first last" with one space between the parts; the id and initials pass
    * through unchanged.
    */
   public final Author createAuthor(UserInfo userInfo) {
      int id = userInfo.getId();
      String firstName = userInfo.getFirstName();
      String lastName = userInfo.getLastName();
      return new Author(id, firstName + " " + lastName, userInfo.getInitials());
   }

   /**
    * The signature gets its own UUID, and the one image path is used for all four path arguments.
    * Signer name and id both come from the contact, or are both null when no contact is given. A
    * visit without a primary contact therefore still yields a signature.
    */
   public final Signature createSignature(String imagePath, Contact signedBy) {
      String signatureId = UUID.randomUUID().toString();
      Intrinsics.checkNotNullExpressionValue(signatureId, "randomUUID().toString()");
      String signerId = null;
      String signerName;
      if (signedBy != null) {
         signerName = signedBy.getName();
      } else {
         signerName = null;
      }

      if (signedBy != null) {
         signerId = signedBy.getId();
      }

      return new Signature(signatureId, imagePath, imagePath, imagePath, imagePath, signerName, signerId, -1L);
   }

   @Override
   public String execute(AddSignatureUseCase.Params params) {
      Intrinsics.checkNotNullParameter(params, "params");
      Visit visit = this.visitsRepository.getVisit(params.getVisitId());
      UserInfo userInfo = this.userInfoRepository.getUserInfo();
      if (visit != null && userInfo != null) {
         // the first primary contact of the visit, or null if there is none
         Iterator<Contact> iterator = visit.getContacts().iterator();

         // The loop stops at the first contact whose getPrimary is true: for contacts [non-primary
         // X, primary Y, primary Z] it picks Y. With no primary contact, or an empty list,
         // candidate ends as null.
         Contact candidate;
         do {
            if (!iterator.hasNext()) {
               candidate = null;
               break;
            }

            candidate = iterator.next();
         } while (!candidate.getPrimary());

         Contact primaryContact = candidate;
         // Author, signature and attachment are all built before upsert, so an exception while
         // building any of them leaves the store untouched.
         Attachment attachment = this.createAttachment(visit, this.createAuthor(userInfo), this.createSignature(params.getImagePath(), primaryContact));
         this.attachmentRepository.upsert(attachment);
         return attachment.getId();
      }

      return "";
   }

   /**
    * Request holder for the visit id and the path of the signature image, both required non-null.
    */
   public static final class Params {
      public final String visitId;
      public final String imagePath;

      public Params(String visitId, String imagePath) {
         super();
         Intrinsics.checkNotNullParameter(visitId, "visitId");
         Intrinsics.checkNotNullParameter(imagePath, "imagePath");
         this.visitId = visitId;
         this.imagePath = imagePath;
      }

      public final String getImagePath() {
         return this.imagePath;
      }

      public final String getVisitId() {
         return this.visitId;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AddSignatureUseCase.Params)) {
            return false;
         } else {
            AddSignatureUseCase.Params that = (AddSignatureUseCase.Params)other;
            if (!Intrinsics.areEqual(this.visitId, that.visitId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.imagePath, that.imagePath)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         // Combines both fields with the usual factor 31, matching equals.
         return this.visitId.hashCode() * 31 + this.imagePath.hashCode();
      }

      @Override
      public String toString() {
         return "Params(visitId=" + this.visitId + ", imagePath=" + this.imagePath + ")";
      }
   }
}
