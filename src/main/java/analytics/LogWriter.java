/*
 * Writes messages at one fixed Android log priority under the tag "Analytics" and keeps each
 * message in memory in call order. The argument variants only format the text before passing it to
 * log().
 */
package analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes one level of the analytics log to Logcat and keeps the lines it wrote.
 */
public final class LogWriter {
    public final int priority;
    public final List<String> lines = new ArrayList<>();

    public LogWriter(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        this.lines.add(message);
        Log.println(this.priority, "Analytics", message);
    }

    public void logWithArg(Object arg, String message) {
        // For example, logWithArg(5, "Retry") writes "Retry: 5"; a null arg prints as "null".
        log(message + ": " + arg);
    }

    public void logWithTwoArgs(Object first, Object second, String message) {
        log(message + ": " + first + ", " + second);
    }

    public void logWithThreeArgs(String message, Object first, Object second, Object third) {
        log(message + ": " + first + ", " + second + ", " + third);
    }
}
