/*
 * These are shared static tables only; both are concurrent collections, so any thread may read or
 * add entries without a lock of its own.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Android log tags of named loggers, and the loggers that were routed to the Android log (kept
 * here so they are not collected, which would drop their configuration).
 */
public abstract class LoggerTags {
    /**
     * Because this is a set, routing a logger again adds no second entry.
     */
    public static final CopyOnWriteArraySet configuredLoggers = new CopyOnWriteArraySet();
    /** Logger name to Android log tag; other loggers use their name cut to 23 characters. */
    public static final Map knownTags = new ConcurrentHashMap();
}
