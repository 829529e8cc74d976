/*
 * Builds string paths for job storage from one mutable base directory string. deleteFile removes
 * nothing; it sets the base to the given directory's absolute path plus a separator. Every other
 * path method prefixes that base, so they build relative paths if called before it. Under the
 * base, each job gets a folder with images and documents/<attachmentId> subfolders, and temp is
 * the root path.
 */
package app.storage;

import java.io.File;

import app.files.FileStorageHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileStorageStructure implements FileStorageHelper {

    public static final StorageStructureCompanion companion = new StorageStructureCompanion(null);

    /**
     * Empty until deleteFile gets a non-null file; with the empty base, getRootPath returns just
     * temp plus a separator.
     */
    public String baseDir = "";

    @Override
    public void deleteFile(File file) {
        // A null directory leaves the current base unchanged.
        if (file != null) {
            String temp = new StringBuilder(file.getAbsolutePath()).append(File.separatorChar)
                    .toString();
            Intrinsics.checkNotNullExpressionValue(temp, "StringBuilder(it.absolut…              .toString()");
            baseDir = temp;
        }
    }

    @Override
    public String resolveFileName(String jobId, String attachmentId) {

        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
        return getDocumentsJobFolderPath(jobId, attachmentId).toString();
    }

    @Override
    public String getRootPath() {
        String sb = new StringBuilder(baseDir).append("temp").append(File.separatorChar)
                .toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(fsdBaseDir…separatorChar).toString()");
        return sb;
    }

    @Override
    public String sanitizeName(String jobId) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        StringBuilder imageJobPath = getImagesJobFolderPath2(jobId);
        String string = imageJobPath.toString();
        Intrinsics.checkNotNullExpressionValue(string, "getImagesJobFolderPath(jobId).toString()");
        return string;
    }

    /**
     * Example: base /ext/files/ and job j1 give /ext/files/j1/.
     */
    public String getJobDir2(String jobId) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        String sb = new StringBuilder(baseDir).append(jobId).append(File.separatorChar)
                .toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(fsdBaseDir…separatorChar).toString()");
        return sb;
    }

    /**
     * Example: job j1 and attachment a1 give /ext/files/j1/documents/a1/, always ending in a
     * separator.
     */
    public final StringBuilder getDocumentsJobFolderPath(String jobId, String attachmentId) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
        StringBuilder sb = new StringBuilder(getJobDir2(jobId));
        sb.append("documents");
        sb.append(File.separatorChar);
        sb.append(attachmentId);
        sb.append(File.separatorChar);
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(getJobDir(…ppend(File.separatorChar)");
        return sb;
    }

    /**
     * Example: job j1 gives /ext/files/j1/images/.
     */
    public final StringBuilder getImagesJobFolderPath2(String jobId) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        StringBuilder sb = new StringBuilder(getJobDir2(jobId));
        sb.append("images");
        sb.append(File.separatorChar);
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(getJobDir(…ppend(File.separatorChar)");
        return sb;
    }

    public static final class StorageStructureCompanion {
        public StorageStructureCompanion() {}

        public StorageStructureCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();

        }
    }

}
