/*
 * Logging contract covering plain messages, throwables at a level and a main-thread check.
 */
package app.core;

public interface Logger {

    boolean isMainThread();

    void logThrowable(logging.LogLevel logLevel, Throwable throwable);

    void logMessage(logging.LogLevel logLevel, String message);

}
