package app.reports;

import java.io.File;
import java.util.Map;

/**
 * A stored crash report: one file (JavaReport) or a directory of files (NativeReport).
 */
public interface CrashReport {
    String getIdentifier();

    Map<String, String> getCustomKeys();

    File getFile();

    File[] getFiles();

    String getFileName();

    ReportType getType();

    void remove();
}
