/*
 * Receives job log messages, either as they come or at a given timestamp.
 */
package app.callback;

public interface JobLogger {
    void log(String message);

    void logAt(long timestamp, String message);
}
