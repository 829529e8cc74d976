/*
 * Declares file helpers for resolving a file name from a directory and identifier, deleting a
 * file, sanitizing names and reporting the storage root.
 */
package app.files;

import java.io.File;

public interface FileStorageHelper {
    String resolveFileName(String directoryPath, String uniqueIdentifier);

    void deleteFile(File file);

    String sanitizeName(String name);

    String getRootPath();
}
