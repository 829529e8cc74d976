package app.logging;

public final class Logger {
    /**
     * One adapter for the whole process; it is null until install is called, and every log call is
     * dropped until then.
     */
    public static LogAdapter adapter;
    /**
     * Single instance through which callers log, for example Logger.Companion.info(tag, msg).
     */
    public static final Companion Companion = new Companion();
    /**
     * The same Companion under the other names callers use: Logger.companion, Logger.INSTANCE and
     * Logger.instance.
     */
    public static final Companion companion = Companion;
    public static final Companion INSTANCE = Companion;
    public static final Companion instance = Companion;
    /**
     * Tag for lines that come without one.
     */
    public static final String TAG = "FSDApp";
    private static final Logger shared = new Logger();

    public static final LogAdapter getAdapter() {
        return adapter;
    }

    public static final void setAdapter(LogAdapter adapter) {
        Logger.adapter = adapter;
    }

    /**
     * For callers that keep a Logger, such as the memory metrics collector.
     */
    public static final Logger getInstance() {
        return shared;
    }

    public final void warn(String msg) {
        Companion.warn(TAG, msg);
    }

    // Logger.log and Logger.d, the form Kotlin callers use.
    public static final void log(String tag, String msg) {
        Companion.log(tag, msg);
    }

    public static final void d(String tag, Throwable t) {
        Companion.d(tag, t);
    }

    // Logging entry points; every call is dropped while no adapter is installed.
    public static final class Companion {
        public Companion() {}

        public final void debug(String tag, String msg) {
            // Read once into a local so the null check and the call use the same adapter, even if
            // another one is installed in between.
            LogAdapter adapter = Logger.getAdapter();
            if (adapter != null) {
                adapter.debug(tag, msg);
            }
        }

        public final void info(String tag, String msg) {
            LogAdapter adapter = Logger.getAdapter();
            if (adapter != null) {
                adapter.info(tag, msg);
            }
        }

        public final void error(String tag, String msg, Throwable t) {
            LogAdapter adapter = Logger.getAdapter();
            if (adapter != null) {
                adapter.logError(tag, msg, t);
            }
        }

        public final void exception(String tag, Throwable t) {
            LogAdapter adapter = Logger.getAdapter();
            if (adapter != null) {
                adapter.logException(tag, t);
            }
        }

        public final void warn(String tag, String msg) {
            LogAdapter adapter = Logger.getAdapter();
            if (adapter != null) {
                adapter.warn(tag, msg);
            }
        }

        /**
         * Replaces any previous adapter; passing null switches logging off again.
         */
        public final void install(LogAdapter adapter) {
            Logger.setAdapter(adapter);
        }

        public final void logMessage(String msg) {
            LogAdapter adapter = Logger.getAdapter();
            if (adapter != null) {
                adapter.log(msg);
            }
        }

        /**
         * A line at debug level; the form most callers use.
         */
        public final void log(String tag, String msg) {
            debug(tag, msg);
        }

        /**
         * A line without a tag, such as OkHttp's, goes to the adapter's log.
         */
        public final void log(String msg) {
            logMessage(msg);
        }

        public final void logMessage(String tag, String msg) {
            debug(tag, msg);
        }

        public final void logException(String tag, Throwable t) {
            exception(tag, t);
        }

        /**
         * Same as install; FSDApp adds its adapter this way.
         */
        public final void addLogger(LogAdapter adapter) {
            install(adapter);
        }

        // The short names some callers use, in the order of the members above: c is error, d is
        // exception, e is warn.
        public final void c(String tag, String msg, Throwable t) {
            error(tag, msg, t);
        }

        public final void d(String tag, Throwable t) {
            exception(tag, t);
        }

        public final void e(String tag, String msg) {
            warn(tag, msg);
        }
    }
}
