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

    void moveFile(String sourcePath, String destPath, String filename);

    File getFileInDirectory(String directoryPath, String filename);

    File getDirectory(String path);

    File createDirectory(String path) throws IOException;

    boolean writeStream(InputStream fileStream, File destinationFile);
}
