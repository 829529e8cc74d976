/*
 * Declares image and file storage operations keyed by a path or directory plus a file name or
 * image id. An ImageSize picks which stored variant is meant, and an ImageType names the kind of
 * image.
 */
package app.common2;

import com.telmera.fsdapp.domain.attachments.model.Image;

import java.io.File;
import java.io.FileNotFoundException;

public interface FileStorage {

    /**
     * Each size carries its own suffix string, _thumb or _full, so one image can exist once per
     * size.
     */
    enum ImageSize {
        THUMBNAIL("_thumb"),
        FULL_SIZE("_full");

        public final String suffix;

        ImageSize(String suffix) {
            this.suffix = suffix;
        }

        public String getSuffix() {
            return suffix;
        }

        /**
         * Builds a new array on every call, so a caller that changes it does not affect later
         * callers.
         */
        public static ImageSize[] allSizes() {
            return new ImageSize[]{THUMBNAIL, FULL_SIZE};
        }
    }

    enum ImageType {
        PHOTO,
        SIGNATURE;

        public static ImageType[] allTypes() {
            return new ImageType[]{PHOTO, SIGNATURE};
        }
    }

    void saveImage(String path, Image image, ImageSize imageSize);

    File getFile(String path, String filename, ImageSize thumbnail);

    boolean fileExists(String directory, String imageId, FileStorage.ImageSize size);

    void deleteFile(String path);

    String readFile(String path, String filename, String extension) throws FileNotFoundException;
}
