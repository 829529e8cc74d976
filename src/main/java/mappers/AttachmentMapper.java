/*
 * Converts attachment domain objects, nested parts included, into UI models. toAttachmentUiModel
 * is the entry point: it maps the author itself and hands the note, photos, documents and
 * signature to the per-part methods, and the list method repeats it for each attachment. The part
 * mappers accept null, returning null for a missing note or signature and an empty read-only list
 * for a missing photo or document list. The list and author mappers reject null with the Kotlin
 * parameter check. The mapping methods are all static and keep no state.
 */
package mappers;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Author;
import com.telmera.fsdapp.domain.attachments.model.Document;
import com.telmera.fsdapp.domain.attachments.model.FileStatus;
import com.telmera.fsdapp.domain.attachments.model.Note;
import com.telmera.fsdapp.domain.attachments.model.Photo;
import com.telmera.fsdapp.domain.attachments.model.Signature;
import com.telmera.fsdapp.ui.model.AttachmentUiModel;
import com.telmera.fsdapp.ui.model.AuthorUiModel;
import com.telmera.fsdapp.ui.model.DocumentUiModel;
import com.telmera.fsdapp.ui.model.NoteUiModel;
import com.telmera.fsdapp.ui.model.PhotoUiModel;
import com.telmera.fsdapp.ui.model.SignatureUiModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentMapper {

    public AttachmentMapper() {
        super();
    }

    /**
     * Author, note and signature may be null and stay null in the model. A null photo or document
     * list is not passed on; CollectionsKt.emptyList() is returned in its place.
     */
    public static final AttachmentUiModel toAttachmentUiModel(Attachment attachment) {
        Intrinsics.checkNotNullParameter(attachment, "att");
        String id = attachment.getId();
        String jobId = attachment.getJobId();
        String appointmentId = attachment.getAppointmentId();
        String visitId = attachment.getVisitId();
        AuthorUiModel authorModel;
        // A missing author yields a null authorModel instead of reaching toAuthorUiModel, whose
        // parameter check would throw on null.
        if (attachment.getAuthor() == null) {
            authorModel = null;
        } else {
            Author author = attachment.getAuthor();
            Intrinsics.checkNotNull(author);
            authorModel = toAuthorUiModel(author);
        }

        NoteUiModel noteModel = toNoteUiModel(attachment.getNote());
        List<PhotoUiModel> photoModels = toPhotoUiModels(attachment.getPhotos());
        List<DocumentUiModel> documentModels = toDocumentUiModels(attachment.getDocuments());
        SignatureUiModel signatureModel = toSignatureUiModel(attachment.getSignature());
        Date createdWhen = attachment.getCreatedWhen();
        boolean synced = attachment.getSynced();
        return new AttachmentUiModel(id, jobId, appointmentId, visitId, authorModel, noteModel, photoModels,
                documentModels, signatureModel, createdWhen, synced);
    }

    /**
     * Maps attachments one by one in list order; an exception from any element stops the whole
     * conversion, and a null list throws at the check.
     */
    public static final List<AttachmentUiModel> toAttachmentUiModels(List<Attachment> attachments) {
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        List<AttachmentUiModel> models = new ArrayList<>();
        for (Attachment attachment : attachments) {
            models.add(toAttachmentUiModel(attachment));
        }

        return models;
    }

    public static final AuthorUiModel toAuthorUiModel(Author author) {
        Intrinsics.checkNotNullParameter(author, "author");
        return new AuthorUiModel(author.getId(), author.getName(), author.getInitials());
    }

    public static final NoteUiModel toNoteUiModel(Note note) {
        return note != null ? new NoteUiModel(note.getId(), note.getText()) : null;
    }

    /**
     * Each photo keeps its remote URLs, local paths and order value; the input order is kept, and
     * the order field is copied, not used to sort.
     */
    public static final List<PhotoUiModel> toPhotoUiModels(List<Photo> photos) {
        if (photos == null) {
            return CollectionsKt.emptyList();
        }

        List<PhotoUiModel> models = new ArrayList<>();
        for (Photo photo : photos) {
            models.add(new PhotoUiModel(photo.getId(), photo.getLocalId(), photo.getThumbnailUrl(),
                    photo.getFullSizeUrl(), photo.getThumbnailPath(), photo.getFullsizePath(), photo.getOrder()));
        }

        return models;
    }

    public static final List<DocumentUiModel> toDocumentUiModels(List<Document> documents) {
        if (documents == null) {
            return CollectionsKt.emptyList();
        }

        // Presized to the list's size, since a List is a Collection and the default of 10 applies
        // only to other iterables.
        ArrayList<DocumentUiModel> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents, 10));
        for (Document document : documents) {
            long localId = document.getLocalId();
            FileStatus status = document.getStatus();
            // Unlike photos, each document also carries its file name, size, MIME type and
            // FileStatus.
            models.add(new DocumentUiModel(document.getId(), localId, document.getFileName(),
                    document.getDocumentUrl(), document.getOrder(), document.getSize(), document.getMimeType(),
                    status));
        }

        return models;
    }

    /**
     * A null signature gives null; otherwise the contact name is carried along with the same URL
     * and path fields that photos use.
     */
    public static final SignatureUiModel toSignatureUiModel(Signature signature) {
        return signature != null
                ? new SignatureUiModel(signature.getId(), signature.getLocalId(), signature.getThumbnailUrl(),
                signature.getFullSizeUrl(), signature.getThumbnailPath(), signature.getFullsizePath(),
                signature.getContactName()) : null;
    }
}
