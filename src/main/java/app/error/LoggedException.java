package app.error;

/**
 * Carries no cause of its own: it marks where a failure was logged, so the log shows that stack.
 */
public final class LoggedException extends Exception {

    public LoggedException() {
        super();
    }
}
