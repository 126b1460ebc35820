/*
 * Forwards java.util.logging records to Android's Log. publish maps the record level to a Log
 * priority and the logger name to a tag, checks Log.isLoggable, appends any stack trace, then
 * writes the text through separate Log.println calls split at newlines and long lines. close and
 * flush do nothing because each record is written as soon as it arrives.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class AndroidLogHandler extends Handler {
    /**
     * Shared handler with no per-instance state, so one object can serve every logger it is added
     * to.
     */
    public static final AndroidLogHandler INSTANCE = new AndroidLogHandler();

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void publish(LogRecord record) {
        CopyOnWriteArraySet configuredLoggers = LoggerTags.configuredLoggers;
        String loggerName = record.getLoggerName();
        int levelValue = record.getLevel().intValue();
        Level level = Level.INFO;
        int priority;
        // Above INFO becomes 5 (Log.WARN), exactly INFO becomes 4 (Log.INFO), and FINE and lower
        // become 3 (Log.DEBUG).
        if (levelValue > level.intValue()) {
            priority = 5;
        } else if (record.getLevel().intValue() == level.intValue()) {
            priority = 4;
        } else {
            priority = 3;
        }
        String message = record.getMessage();
        Throwable thrown = record.getThrown();
        // A tag registered for this logger name wins; otherwise one is derived from the name
        // through StringUtils.take with a limit of 23.
        String tag = (String) LoggerTags.knownTags.get(loggerName);
        if (tag == null) {
            tag = StringUtils.take(23, loggerName);
        }
        // When the tag is not loggable at this priority, nothing is formatted, including the stack
        // trace.
        if (Log.isLoggable(tag, priority)) {
            if (thrown != null) {
                message = message + '\n' + Log.getStackTraceString(thrown);
            }
            // Logcat truncates long entries, so emit each line in chunks of at most 4000 chars
            int length = message.length();
            int i = 0;
            loop1: while (i < length) {
                int newline = StringUtils.indexOf(message, '\n', i, 4);
                if (newline == -1) {
                    newline = length;
                }
                while (true) {
                    int min = Math.min(newline, i + 4000);
                    String substring = message.substring(i, min);
                    Log.println(priority, tag, substring);
                    // Example: a 9000-character line gives chunks [0,4000), [4000,8000) and
                    // [8000,9000); on the last one min equals newline, so i skips the newline
                    // itself. An empty message prints nothing.
                    if (min >= newline) {
                        i = min + 1;
                        continue loop1;
                    }
                    i = min;
                }
            }
        }
    }
}
