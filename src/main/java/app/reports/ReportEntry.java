package app.reports;

/**
 * Holds a crash report together with a report id and a session id; all three fields are final.
 */
public class ReportEntry {

    public final String reportId;

    public final String sessionId;

    public final CrashReport report;

    public ReportEntry(String reportId, String sessionId, CrashReport report) {
        this.reportId = reportId;
        this.sessionId = sessionId;
        this.report = report;
    }
}
