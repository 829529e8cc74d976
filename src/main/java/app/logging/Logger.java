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

    public static final LogAdapter getAdapter() {
        return adapter;
    }

    public static final void setAdapter(LogAdapter adapter) {
        Logger.adapter = adapter;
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
    }
}
