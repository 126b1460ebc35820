/*
 * A stateless singleton that forwards each message to android.util.Log at the priority given.
 */
package unnamed;

import android.util.Log;

/**
 * The HTTP client's log, written to the Android log under the tag OkHttp.
 */
public final class PlatformLog {
    public static final PlatformLog INSTANCE = new PlatformLog();

    private PlatformLog() {
    }

    /** Logs message at level (an android.util.Log priority, 4 info, 5 warning) with t's trace. */
    public static void log(String message, int level, Throwable t) {
        // When t is null, only the message is logged; otherwise the stack trace follows on a new
        // line.
        String text = t == null ? message : message + '\n' + Log.getStackTraceString(t);
        Log.println(level, "OkHttp", text);
    }
}
