package sb;

import com.telmera.fsdapp.data.attachments.model.NoteRequestBody;
import com.telmera.fsdapp.data.attachments.model.PhotoUploadUrlRequestBody;
import com.telmera.fsdapp.data.attachments.model.SignatureUploadUrlRequestBody;
import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.ImageUploadData;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.network2.FsdApiProvider;
import app.network2.HttpErrors;
import errors.ServiceUnavailableException;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The attachment calls of FsdApi, run synchronously on the caller's thread. A reply outside 2xx
 * becomes ServiceUnavailableException for 503, else the exception HttpErrors gives for its code;
 * like an IOException of the call it is thrown unchecked.
 */
public final class FsdAttachmentService implements AttachmentService, attachmentdata.AttachmentService {
    public final FsdApiProvider apiProvider;

    public FsdAttachmentService(FsdApiProvider apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public List<Attachment> getAttachments(String jobId) {
        return execute(apiProvider.getApi().getAttachments(jobId));
    }

    @Override
    public ImageUploadData requestPhotoUploadUrl(PhotoUploadUrlRequestBody body) {
        return execute(apiProvider.getApi().uploadPhotoUrl(body));
    }

    @Override
    public ImageUploadData requestSignatureUploadUrl(SignatureUploadUrlRequestBody body) {
        return execute(apiProvider.getApi().uploadSignatureUrl(body));
    }

    /**
     * Sends the file at path as the body, typed by the Content-Type of the headers.
     */
    @Override
    public void uploadFile(String url, Map<String, String> headers, String path) {
        String contentType = headers.get("Content-Type");
        MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
        execute(apiProvider.getApi().putToUrl(url, headers, RequestBody.create(new File(path), mediaType)));
    }

    @Override
    public void uploadNote(NoteRequestBody body) {
        execute(apiProvider.getApi().postNote(body));
    }

    private static <T> T execute(Call<T> call) {
        try {
            Response<T> response = call.execute();
            if (response.code() == 503) {
                throw new ServiceUnavailableException();
            }
            if (!response.isSuccessful()) {
                throw HttpErrors.fromStatusCode(response.code());
            }
            return response.body();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
