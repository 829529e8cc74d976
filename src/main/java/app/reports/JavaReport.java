/*
 * Crash report backed by a single file, whose identifier is the file name without its extension;
 * removal deletes that file.
 */
package app.reports;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.crashlog.CrashLog;

public class JavaReport implements CrashReport {

    public final File file;
    public final File[] files;
    public final Map<String, String> customKeys;

    public JavaReport(File file) {
        this(file, Collections.<String, String>emptyMap());
    }

    public JavaReport(File file, Map<String, String> customKeys) {
        this.file = file;
        this.files = new File[] {file};
        // Copying the keys means later changes to the caller's map do not reach this report.
        this.customKeys = new HashMap<>(customKeys);
    }

    @Override
    public String getIdentifier() {
        final String fileName = getFileName();
        // Example: session_a.cls gives session_a. The name must contain a dot; otherwise
        // lastIndexOf returns -1 and substring throws StringIndexOutOfBoundsException.
        return fileName.substring(0, fileName.lastIndexOf('.'));
    }

    @Override
    public Map<String, String> getCustomKeys() {
        // Read-only view over the internal copy, so callers cannot change the keys.
        return Collections.unmodifiableMap(customKeys);
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public File[] getFiles() {
        return files;
    }

    @Override
    public String getFileName() {
        return getFile().getName();
    }

    @Override
    public ReportType getType() {
        return ReportType.JAVA;
    }

    @Override
    public void remove() {
        CrashLog.getLogger()
                .debug("Removing report at " + file.getPath());
        file.delete();
    }
}
