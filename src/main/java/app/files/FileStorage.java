package app.files;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * createDirectory and writeText report failure with IOException, while copyFile and writeStream
 * return a boolean instead.
 */
public interface FileStorage {
    File getFile(String name);

    File createFile(String parentDirectory, String name, String ext);

    boolean copyFile(String sourcePath, String destPath, String filename);

    void writeText(String path, String text) throws IOException;

    void moveFile(String jobId, String oldNameWithoutExtension, String newNameWithoutExtension);

    File getFileInDirectory(String directoryPath, String filename);

    File getDirectory(String path);

    File createDirectory(String path) throws IOException;

    boolean writeStream(InputStream fileStream, File destinationFile);

    // The names the upload workers use for the job's image files: addImage makes the thumbnail
    // copy of a full-size image, replaceImageId renames an image file to its new id.

    default void addImage(String jobId, String imageId) throws IOException {
        writeText(jobId, imageId);
    }

    default void replaceImageId(String jobId, String oldId, String newId) {
        moveFile(jobId, oldId, newId);
    }
}
