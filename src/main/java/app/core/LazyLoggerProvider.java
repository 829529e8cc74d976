/*
 * Supplies an AndroidLogger for a fixed tag, creating it on the first request and reusing it
 * afterwards.
 */
package app.core;

public final class LazyLoggerProvider implements Provider<Logger> {

    public final kotlin.Lazy loggerLazy;

    public LazyLoggerProvider(String tag) {
        // The tag is captured now, and the synchronized lazy runs LoggerCreator once, on the first
        // getValue.
        this.loggerLazy = kotlin.LazyKt.lazy(new LoggerCreator(tag));
    }

    @Override
    public Logger get() {
        return getLogger();
    }

    public final AndroidLogger getLogger() {
        // The cast holds because the only initializer returns an AndroidLogger.
        return (AndroidLogger) this.loggerLazy.getValue();
    }

    public static final class LoggerCreator extends kotlin.jvm.internal.Lambda<AndroidLogger> implements kotlin.jvm.functions.Function0<AndroidLogger> {

        public final String tag;

        public LoggerCreator(String tag) {
            super(0);
            this.tag = tag;
        }

        @Override
        public final AndroidLogger invoke() {
            return new AndroidLogger(this.tag);
        }

    }

}
