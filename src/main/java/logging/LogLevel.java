package logging;

/**
 * The levels of app.core.Logger, mapped to android.util.Log priorities by AndroidLogger.
 */
public enum LogLevel {
    Verbose,
    Debug,
    Info,
    Warning,
    Error
}
