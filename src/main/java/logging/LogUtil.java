/*
 * Logs a message and a throwable at error level under the given tag.
 */
package logging;

import android.util.Log;

/**
 * Logcat helpers.
 */
public final class LogUtil {

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
