/*
 * Crash report stored as a directory of files. Its identifier is the directory name, it has no
 * single file, file name or custom keys, and removal deletes each listed file before the
 * directory.
 */
package app.reports;

import java.io.File;
import java.util.Map;

import app.crashlog.CrashLog;

public class NativeReport implements CrashReport {
    public final File directory;

    public NativeReport(File directory) {
        this.directory = directory;
    }

    @Override
    public String getIdentifier() {
        return directory.getName();
    }

    @Override
    public Map<String, String> getCustomKeys() {
        return null;
    }

    @Override
    public File getFile() {
        return null;
    }

    /**
     * The directory is listed afresh on each call, so the result reflects its current contents.
     */
    @Override
    public File[] getFiles() {
        return directory.listFiles();
    }

    @Override
    public String getFileName() {
        return null;
    }

    @Override
    public ReportType getType() {
        return ReportType.NATIVE;
    }

    @Override
    public void remove() {
        // Files go first because File.delete removes a directory only when it is empty.
        for (File file : getFiles()) {
            CrashLog.getLogger()
                    .debug("Removing native report file at " + file.getPath());
            file.delete();
        }

        CrashLog.getLogger()
                .debug("Removing native report directory at " + directory);
        directory.delete();
    }
}
