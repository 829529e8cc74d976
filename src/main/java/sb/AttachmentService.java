package sb;

import com.telmera.fsdapp.data.attachments.model.NoteRequestBody;
import com.telmera.fsdapp.data.attachments.model.PhotoUploadUrlRequestBody;
import com.telmera.fsdapp.data.attachments.model.SignatureUploadUrlRequestBody;
import com.telmera.fsdapp.domain.attachments.model.ImageUploadData;

import java.util.Map;

/**
 * Uploads of the attachment workers: an upload URL for a photo or a signature, the image file sent
 * to that URL, and a note. Failures come as the IOException or HTTP error of the call, unchecked.
 * Implemented by sb.FsdAttachmentService.
 */
public interface AttachmentService {
    ImageUploadData requestPhotoUploadUrl(PhotoUploadUrlRequestBody body);

    ImageUploadData requestSignatureUploadUrl(SignatureUploadUrlRequestBody body);

    void uploadFile(String url, Map<String, String> headers, String path);

    void uploadNote(NoteRequestBody body);
}
