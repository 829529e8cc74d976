/*
 * Sends log messages and throwables to Android's Log under one fixed tag. The nested mapper turns
 * each app log level into a Log.println priority. Throwables are first turned into text by
 * stackTraceToString and then take the same path as plain messages, so both land in logcat with
 * the same tag and priority rules.
 */
package app.core;

import android.os.Looper;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class AndroidLogger implements Logger {

    /**
     * Shared by every instance, since the mapper holds no state.
     */
    public static final LogLevelMapper priorityMapper = new LogLevelMapper();

    public final String tag;

    public AndroidLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean isMainThread() {
        // True only on the main thread; a thread with no Looper gets null from myLooper and so
        // returns false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public void logThrowable(logging.LogLevel logLevel, Throwable throwable) {
        logMessage(logLevel, stackTraceToString(throwable));
    }

    @Override
    public void logMessage(logging.LogLevel logLevel, String message) {
        Log.println(priorityMapper.toAndroidPriority(logLevel), tag, message);
    }

    public final String stackTraceToString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        // Writes the full trace, including causes and suppressed exceptions, into the in-memory
        // writer; a null throwable throws NullPointerException here.
        throwable.printStackTrace(new PrintWriter(stringWriter));
        String trace = stringWriter.toString();
        return trace;
    }

    public static final class LogLevelMapper {

        public LogLevelMapper() {
        }

        public final int toAndroidPriority(logging.LogLevel logLevel) {
            // Verbose maps to the lowest value and Error to the highest, so filtering logcat by
            // priority keeps the same order as the app levels; a null level throws
            // NullPointerException at the switch, and any level not listed throws below instead of
            // logging.
            switch (logLevel) {
                case Debug:
                    return 3;
                case Info:
                    return 4;
                case Warning:
                    return 5;
                case Error:
                    return 6;
                case Verbose:
                    return 2;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }

    }

}
