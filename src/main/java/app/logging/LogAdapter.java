/*
 * Sink for log lines: tagged debug, info and warn, errors with throwables, and untagged lines.
 */
package app.logging;

public interface LogAdapter
{
    void debug( String tag, String msg );

    void info(String tag, String msg);

    void logError( String tag, String msg, Throwable t );

    void logException( String tag, Throwable t );

    void warn(String tag, String msg);

    void log( String msg );
}
