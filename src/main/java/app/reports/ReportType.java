package app.reports;

/**
 * The kinds of CrashReport.
 */
public enum ReportType {
    JAVA,
    NATIVE
}
