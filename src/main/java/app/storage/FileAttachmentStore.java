/*
 * Manages job image, attachment and temporary files on device storage, taking its directory paths
 * from the FileStorageHelper it is given. The constructor hands the app's external files directory
 * to the helper's deleteFile, which in FileStorageStructure records it as the base path, so the
 * path methods depend on that step. Images sit under getDirectory(jobId), attachments under
 * getDocumentDir, and temporary files under getBaseDir. ensureJobDir and ensureTempDir create the
 * image and temp directories on demand. createImageFile and ensureDirectory pass failures to
 * Logger instead of throwing, while writeStream deletes the partial file and rethrows.
 */
package app.storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.error.LoggedException;

import app.files.FileStorage;
import app.files.FileStorageHelper;

import app.logging.Logger;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileAttachmentStore implements FileStorage {

    public static final FileStoreCompanion companion = new FileStoreCompanion(null);

    public final FileStorageHelper storageStructure;

    public FileAttachmentStore(FileStorageHelper storageStructure, Context context) {
        Intrinsics.checkNotNullParameter(storageStructure, "storageStructure");
        Intrinsics.checkNotNullParameter(context, "context");
        this.storageStructure = storageStructure;
        // getExternalFilesDir(null) returns null when shared storage is unavailable;
        // FileStorageStructure then keeps its empty base, and later paths come out relative.
        storageStructure.deleteFile(context.getExternalFilesDir((String) null));
    }

    @Override
    public File createFile(String jobId, String attachmentId, String fileName) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");

        File documentsDir = getDocumentDir(jobId, attachmentId);
        return new File(documentsDir.getAbsolutePath(), fileName);
    }

    @Override
    public boolean copyFile(String jobId, String attachmentId, String fileName) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
        return fileExists(createFile(jobId, attachmentId, fileName));
    }

    public static final class FileStoreCompanion {
        public FileStoreCompanion() {}

        public FileStoreCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();

        }
    }

    public File getBaseDir() {
        // Through FileStorageStructure this is the base plus temp, e.g. /ext/files/temp/.
        File file = new File(this.storageStructure.getRootPath());
        return file;
    }

    public File getDocumentDir(String jobId, String attachmentId) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
        return new File(this.storageStructure.resolveFileName(jobId, attachmentId));
    }

    @Override
    public File getFileInDirectory(String jobId, String fileName) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return createImageFile(jobId, fileName, ".jpg");
    }

    @Override
    public void writeText(String jobId, String imageId) throws IOException {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Intrinsics.checkNotNullParameter(imageId, "imageId");

        // The two names differ only in the ImageSize suffix, so image p maps to p plus the
        // full-size suffix and to p plus the thumbnail suffix, both ending in .jpg.
        File fullSizeFile = new File(getDirectory(jobId), imageId + app.common2.FileStorage.ImageSize.FULL_SIZE.getSuffix() + ".jpg");
        File thumbFile = new File(getDirectory(jobId), imageId + app.common2.FileStorage.ImageSize.THUMBNAIL.getSuffix() + ".jpg");
        // The thumbnail file is created before the FilesKt.copyTo$default call that receives both
        // files.
        thumbFile.createNewFile();
        // overwrite is true, so the empty thumbnail just created is replaced. A missing full-size
        // file makes copyTo throw to the caller.
        FilesKt.copyTo(fullSizeFile, thumbFile, true, 8192);
    }

    @Override
    public void moveFile(String jobId, String oldNameWithoutExtension, String newNameWithoutExtension) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Intrinsics.checkNotNullParameter(oldNameWithoutExtension, "oldNameWithoutExtension");
        Intrinsics.checkNotNullParameter(newNameWithoutExtension, "newNameWithoutExtension");
        File file = new File(getDirectory(jobId), oldNameWithoutExtension + ".jpg");

        file.renameTo(
                new File(getDirectory(jobId), newNameWithoutExtension + app.common2.FileStorage.ImageSize.FULL_SIZE.getSuffix() + ".jpg")
        );
    }

    @Override
    public boolean writeStream(InputStream inputStream, File file) {
        Intrinsics.checkNotNullParameter(inputStream, "input");
        Intrinsics.checkNotNullParameter(file, "file");
        try {
            // getParentFile is null for a bare file name, and the resulting NullPointerException
            // takes the catch path below like any copy failure.
            file.getParentFile().mkdirs();

            file.createNewFile();

            FileOutputStream fileOutputStream = new FileOutputStream(file);

            // Both streams are closed, each with the failure that ended its use.
            Throwable inputFailure = null;
            // The outer try owns the input stream and the inner one the output stream.
            // closeFinally closes each one, and when a failure is already in flight it adds any
            // close failure to it as suppressed instead of replacing it.
            try {
                Throwable outputFailure = null;
                try {
                    ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                } catch (Throwable copyFailure) {
                    outputFailure = copyFailure;
                    throw copyFailure;
                } finally {
                    CloseableKt.closeFinally(fileOutputStream, outputFailure);
                }
            } catch (Throwable streamFailure) {
                inputFailure = streamFailure;
                throw streamFailure;
            } finally {
                CloseableKt.closeFinally(inputStream, inputFailure);
            }
            return true;
        } catch (Exception e) {
            Logger.Companion.c("AndroidFileIO", "Failed to copy file from InputStream", e);
            e.printStackTrace();
            file.delete();
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(e);
        }

    }


    /**
     * createNewFile leaves an existing file untouched, so a repeated name returns the existing
     * file with its contents. An IOException goes to the caller.
     */
    public final File createFileInTempDir(String fileNameWithExtension) throws IOException {
        Intrinsics.checkNotNullParameter(fileNameWithExtension, "fileNameWithExtension");
        File tempFile = new File(ensureTempDir(), fileNameWithExtension);
        tempFile.createNewFile();
        return tempFile;
    }

    /**
     * Returns null only when createNewFile throws. An already existing file still counts as
     * created, because the boolean from createNewFile is not read.
     */
    public final File createImageFile(String jobId, String fileName, String extension) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(extension, "extension");
        Logger.Companion.e("AndroidFileIO", "Creating image file for job: " + jobId + " filename: "
                + fileName + " and extension " + extension);
        // ensureJobDir makes the images folder first; if its mkdirs failed, createNewFile throws
        // IOException and this method returns null.
        File file = new File(ensureJobDir(jobId), fileName + extension);
        boolean created = false;
        try {
            file.createNewFile();
            created = true;
        } catch (SecurityException e) {
            Logger.Companion.c("AndroidFileIO", "Security Exception creating file " + file.getAbsolutePath(), new LoggedException());
            Logger.Companion.d("AndroidFileIO", e);
        } catch (IOException e2) {
            Logger.Companion.c("AndroidFileIO", "IOException creating file " + file.getAbsolutePath(), new LoggedException());
            Logger.Companion.d("AndroidFileIO", e2);
        } catch (Exception e3) {
            Logger.Companion.c("AndroidFileIO", "Exception creating file " + file.getAbsolutePath(), new LoggedException());
            Logger.Companion.d("AndroidFileIO", e3);
        }
        if (created) {
            return file;
        }
        return null;
    }


    @Override
    public File createDirectory(String fileNameWithExtension) throws IOException {
        Intrinsics.checkNotNullParameter(fileNameWithExtension, "fileNameWithExtension");
        return createFileInTempDir(fileNameWithExtension);
    }

    public boolean fileExists(File target) {
        Intrinsics.checkNotNullParameter(target, "target");
        return target.exists();
    }

    @Override
    public File getFile(String fileNameWithExtension) {
        Intrinsics.checkNotNullParameter(fileNameWithExtension, "fileNameWithExtension");
        return new File(getBaseDir(), fileNameWithExtension);
    }


    @Override
    public File getDirectory(String jobId) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        return new File(storageStructure.sanitizeName(jobId));
    }

    public final File ensureJobDir(String jobId) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        return ensureDirectory(getDirectory(jobId));
    }

    public final File ensureTempDir() {
        return ensureDirectory(getBaseDir());
    }

    /**
     * True only when exists() returns false. If exists() throws, the failure goes to Logger and
     * false is returned, so ensureDirectory treats the file as present and skips mkdirs.
     */
    public final boolean isMissing(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        boolean missing = false;
        try {
            boolean notExists = !file.exists();
            if (notExists) {
                missing = true;
            }
        } catch (SecurityException e) {
            Logger.Companion.c("AndroidFileIO", "Security Exception creating file " + file.getAbsolutePath(), new LoggedException());
            Logger.Companion.d("AndroidFileIO", e);
        } catch (Exception e2) {
            Logger.Companion.c("AndroidFileIO", "Exception creating file " + file.getAbsolutePath(), new LoggedException());
            Logger.Companion.d("AndroidFileIO", e2);
        }
        return missing;
    }

    /**
     * Returns the same File whether or not mkdirs succeeded, so callers can get a directory that
     * does not exist.
     */
    public final File ensureDirectory(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        if (isMissing(file)) {
            boolean mkdirs = file.mkdirs();
            if (!mkdirs) {
                Logger.Companion.c("AndroidFileIO", "Error creating directory " + file.getAbsolutePath(), new LoggedException());
            }
        }
        return file;
    }

    // Rethrows any throwable without a throws clause on the caller.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable, checked or
        // not, is thrown unchanged.
        throw (T) thrown;
    }
}
