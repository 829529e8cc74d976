/*
 * Converts attachment data between the store models and the domain models, in both directions. The
 * store-to-domain path starts at convertDbAttachmentToGeneric, which hands off to the note, photo,
 * signature and document converters. Photo and signature paths come either from the image file
 * store or from the stored URLs. A document's status is worked out from checks by the document
 * utilities. The domain-to-store path starts at convertGenericAttachmentToDb, which keeps ids and
 * URLs and leaves out local paths, local ids and statuses. Both utilities are read from
 * AttachmentModelMappers.INSTANCE on each call, so the store-to-domain conversions depend on it.
 */
package com.telmera.fsdapp.framework.attachments.model;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Author;
import com.telmera.fsdapp.domain.attachments.model.Document;
import com.telmera.fsdapp.domain.attachments.model.FileStatus;
import com.telmera.fsdapp.domain.attachments.model.Note;
import com.telmera.fsdapp.domain.attachments.model.Photo;
import com.telmera.fsdapp.domain.attachments.model.Signature;

import app.common2.FileStorage;
import app.common2.InputValidator;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentModelMappersKt {
    /**
     * Null input gives null. Each list is converted element by element in its stored order. The
     * attachment's synced flag is passed as isLocal to the photo and signature converters, so a
     * synced attachment gets paths built from its jobId and an unsynced one gets its URLs as
     * paths.
     */
    public static final Attachment convertDbAttachmentToGeneric(AttachmentDbModel attachmentToConvert) {
        if (attachmentToConvert == null) {
            return null;
        }
        String id = attachmentToConvert.getId();
        String appointmentId = attachmentToConvert.getAppointmentId();
        String jobId = attachmentToConvert.getJobId();
        String visitId = attachmentToConvert.getVisitId();
        Note note = convertDbNoteToGeneric(attachmentToConvert.getNote());
        Iterable photoModels = attachmentToConvert.getPhotos();
        // The list is sized to the source collection, or to 10 when the source is an Iterable that
        // is not a Collection; this is only a capacity hint.
        ArrayList<Photo> photos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photoModels, 10));
        for (PhotoDbModel photoModel : (Iterable<PhotoDbModel>) photoModels) {
            Photo photo = convertDbPhotoToGeneric(attachmentToConvert.getJobId(), photoModel,
                    attachmentToConvert.getSynced());
            // The converter returns null only for a null element, so a null entry in the stored
            // photo list stops the conversion with a NullPointerException instead of adding null.
            Intrinsics.checkNotNull(photo);
            photos.add(photo);
        }

        Signature signature = convertDbSignatureToGeneric(attachmentToConvert.getJobId(),
                attachmentToConvert.getSignature(), attachmentToConvert.getSynced());

        Iterable documentModels = attachmentToConvert.getDocuments();
        ArrayList<Document> documents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documentModels, 10));
        for (DocumentDbModel documentModel : (Iterable<DocumentDbModel>) documentModels) {
            Document document = convertDbDocumentToGeneric(documentModel, attachmentToConvert.getJobId());
            // Same rule as for photos: a null stored document throws here.
            Intrinsics.checkNotNull(document);
            documents.add(document);
        }
        // The store model's author is not converted on this path, so the resulting Attachment is
        // built without one.
        return new Attachment(id, appointmentId, jobId, visitId, note, photos, signature,
                documents, attachmentToConvert.getCreatedWhen(), attachmentToConvert.getSynced());
    }

    /**
     * Copies id, name and initials one to one. A null author throws instead of giving null, unlike
     * the note and signature converters.
     */
    public static final AuthorDbModel convertGenericAuthorToDb(Author authorToConvert) {
        Intrinsics.checkNotNullParameter(authorToConvert, "authorToConvert");
        return new AuthorDbModel(authorToConvert.getId(), authorToConvert.getName(), authorToConvert.getInitials());
    }

    public static final NoteDbModel convertGenericNoteToDb(Note note) {
        return note != null ? new NoteDbModel(note.getId(),
                note.getText()) : null;
    }

    private static final Photo getPhoto(PhotoDbModel photoDbModel, String jobId, boolean isLocal) {
        // Null thumbnail or full-size URLs become "", and a null order becomes 0. Both paths start
        // as "" until the two setters below fill them. For example, a stored photo with order null
        // and thumbnailUrl null gets order 0 and thumbnailUrl "".
        Photo photo = new Photo(photoDbModel.getId(), photoDbModel.getThumbnailUrl() != null ? photoDbModel.getThumbnailUrl() : "", photoDbModel.getFullsizeUrl() != null ? photoDbModel.getFullsizeUrl() : "", "", "", photoDbModel.getOrder() != null ? photoDbModel.getOrder().intValue() : 0, photoDbModel.getSynced(), photoDbModel.getLocalId());
        // With isLocal true, the path is the absolute path of the image store's file for this
        // jobId, photo id and size. With false, it is the stored URL, or "" when that URL is null.
        photo.setThumbnailPath(isLocal?  AttachmentModelMappers.INSTANCE.getImageUtils().getFile(jobId, photo.getId(), FileStorage.ImageSize.THUMBNAIL).getAbsolutePath() : string(photoDbModel.getThumbnailUrl()));
        photo.setFullsizePath(isLocal ? AttachmentModelMappers.INSTANCE.getImageUtils().getFile(jobId, photo.getId(), FileStorage.ImageSize.FULL_SIZE).getAbsolutePath() : string(photoDbModel.getFullsizeUrl()));
        return photo;
    }

    public static final DocumentDbModel convertGenericDocumentToDb(Document target) {
        Intrinsics.checkNotNullParameter(target, "target");
        // The store constructor takes order and size before mimeType, while the domain Document
        // takes fileName and then mimeType. The local id and download status are not stored.
        return new DocumentDbModel(target.getId(), target.getDocumentUrl(), target.getFileName(), target.getOrder(),
                target.getSize(), target.getMimeType());
    }

    public static final PhotoDbModel convertGenericPhotoToDb(Photo photoToConvert) {
        Intrinsics.checkNotNullParameter(photoToConvert, "photoToConvert");
        // synced is passed as false, its declared default. The local id is not carried
        // into the store model.
        return new PhotoDbModel(photoToConvert.getId(), photoToConvert.getThumbnailUrl(),
                photoToConvert.getFullSizeUrl(), Integer.valueOf(photoToConvert.getOrder()), false);
    }


    public static final SignatureDbModel convertGenericSignatureToDb(Signature signature) {
        return signature != null ? new SignatureDbModel(signature.getId(),
                signature.getThumbnailUrl(),
                signature.getFullSizeUrl(),
                signature.getContactName(),
                signature.getContactId()) : null;
    }

    private static final Signature getSignature(SignatureDbModel signatureDbModel, String jobId, boolean isLocal) {
        // Follows the same URL and path rules as photos. The local id is -1, its declared
        // default.
        Signature signature = new Signature(signatureDbModel.getId(), signatureDbModel.getThumbnailUrl() != null ? signatureDbModel.getThumbnailUrl() : "",
                signatureDbModel.getFullsizeUrl() != null ? signatureDbModel.getFullsizeUrl() : "", "", "",
                signatureDbModel.getContactName(), signatureDbModel.getContactId(), -1L);
        signature.setThumbnailPath(isLocal ?  AttachmentModelMappers.INSTANCE.getImageUtils().getFile(jobId, signature.getId(), FileStorage.ImageSize.THUMBNAIL).getAbsolutePath(): string(signatureDbModel.getThumbnailUrl()));
        signature.setFullsizePath(isLocal ? AttachmentModelMappers.INSTANCE.getImageUtils().getFile(jobId, signature.getId(), FileStorage.ImageSize.FULL_SIZE).getAbsolutePath() : string(signatureDbModel.getFullsizeUrl()));

        return signature;
    }

    public static final AttachmentDbModel convertGenericAttachmentToDb(Attachment attachmentToConvert) {
        Intrinsics.checkNotNullParameter(attachmentToConvert, "attachmentToConvert");
        // The store model takes jobId, visitId, appointmentId, while the domain constructor takes
        // appointmentId, jobId, visitId. Keep both in step when either changes. The author id
        // starts at -1, its declared default.
        AttachmentDbModel attachmentDbModel = new AttachmentDbModel(attachmentToConvert.getId(),
                attachmentToConvert.getJobId(), attachmentToConvert.getVisitId(), attachmentToConvert.getAppointmentId(),
                attachmentToConvert.getCreatedWhen(), -1, attachmentToConvert.getSynced());
        Author author = attachmentToConvert.getAuthor();
        // A missing author stores -1, the same value the constructor was given, so an attachment
        // without an author keeps authorId -1.
        attachmentDbModel.setAuthorId(author != null ? author.getId() : -1);
        Iterable photos = attachmentToConvert.getPhotos();
        // A null domain list skips setPhotos, so the store model keeps whatever photo list its
        // constructor set; documents below follow the same rule.
        if (photos != null) {
            ArrayList<PhotoDbModel> photoModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));
            for (Photo photo : (Iterable<Photo>) photos) {
                photoModels.add(convertGenericPhotoToDb(photo));
            }
            attachmentDbModel.setPhotos(photoModels);
        }
        Iterable documents = attachmentToConvert.getDocuments();
        if (documents != null) {
            ArrayList<DocumentDbModel> documentModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents, 10));
            for (Document document : (Iterable<Document>) documents) {
                documentModels.add(convertGenericDocumentToDb(document));
            }
            attachmentDbModel.setDocuments(documentModels);
        }
        // The note and signature converters turn null into null, so these setters may store null.
        attachmentDbModel.setNote(convertGenericNoteToDb(attachmentToConvert.getNote()));
        attachmentDbModel.setSignature(convertGenericSignatureToDb(attachmentToConvert.getSignature()));
        return attachmentDbModel;
    }

    /**
     * Maps null to "" and returns any other value unchanged: null gives "", and "a.jpg" gives
     * "a.jpg".
     */
    private static final String string(String value) {
        return value == null ? "" : value;
    }

    public static final Author convertDbAuthorToGeneric(AuthorDbModel model) {
        return model != null ? new Author(model.getId(),
                model.getName(), model.getInitials()) : null;
    }

    public static final Document getDocument(DocumentDbModel target, String jobId) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        // Only fileName and mimeType default to ""; a null documentUrl passes through as it is.
        // The status is computed on every conversion, so it reflects the file checks at that
        // moment.
        return new Document(target.getId(), target.getDocumentUrl(), string(target.getFileName()), string(target.getMimeType()),
                target.getOrder(), target.getSize(), target.getLocalId(), getDocumentState(target, jobId));
    }

    public static final Document convertDbDocumentToGeneric(DocumentDbModel document, String jobId) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        // Unlike getDocument, a null document gives null instead of throwing. jobId must still be
        // non-null.
        return document != null ? getDocument(document, jobId) : null;
    }

    public static final Note convertDbNoteToGeneric(NoteDbModel model) {
        return model != null ? new Note(model.getId(),
                model.getText()) : null;
    }

    public static final Photo convertDbPhotoToGeneric(String jobId, PhotoDbModel photo, boolean isLocal) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        // jobId is checked even when photo is null, so a null jobId throws before the null check
        // is reached.
        return photo != null ? getPhoto(photo, jobId, isLocal) : null;
    }

    /**
     * The checks run in order, and the first that passes decides. A document whose URL passes
     * isValid is DOWNLOADING even if its jobId, attachment id and file name would also pass
     * isValidCombination. Only when the URL fails is the combination tried for DOWNLOADED, and
     * NONE covers both checks failing.
     */
    public static final FileStatus getDocumentState(DocumentDbModel doc, String jobId) {
        Intrinsics.checkNotNullParameter(doc, "doc");
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        InputValidator invalidator = AttachmentModelMappers.INSTANCE.getDocumentUtils();
        if (invalidator.isValid(doc.getDocumentUrl())) {
            return FileStatus.DOWNLOADING;
        }
        if (invalidator.isValidCombination(jobId, doc.getAttachmentId(), doc.getFileName())) {
            return FileStatus.DOWNLOADED;
        }
        return FileStatus.NONE;
    }

    public static final Signature convertDbSignatureToGeneric(String jobId, SignatureDbModel signature, boolean isLocal) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        // Same null rule as for photos: a null signature gives null, and a null jobId throws.
        return signature != null ? getSignature(signature, jobId, isLocal) : null;
    }
}
