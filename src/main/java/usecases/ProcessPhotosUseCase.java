package usecases;

import app.attachments.usecases.SavePhotosUseCase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import usecase.UseCase;

/**
 * Takes a Pair of photo files and the attachment id they belong to, and starts their copy,
 * compression and upload. Implemented by app.attachments.usecases.SavePhotosUseCase.
 */
@SuppressWarnings("rawtypes")
public abstract class ProcessPhotosUseCase extends UseCase {

    /**
     * One photo: the path of a camera capture, or the uri of a picked image with the file name to
     * copy it to.
     */
    public static final class PhotoFile extends SavePhotosUseCase.Params {
        public PhotoFile(String path, String uri, String fileName) {
            super(path, uri, fileName);
        }

        // bits 2 and 4 of the mask leave out uri and fileName
        public PhotoFile(String path, String uri, String fileName, int defaults, DefaultConstructorMarker marker) {
            super(path, uri, fileName, defaults, marker);
        }
    }
}
