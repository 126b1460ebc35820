/*
 * Holds only plain static fields and no methods, so any code in the process reads and writes them
 * directly.
 */
package unnamed;

import android.content.Context;

/**
 * Once-per-process startup state: whether the cleanup of stale update downloads has been started,
 * and the application context it runs with.
 */
public abstract class ProcessState {
    public static boolean initialized;
    public static Context appContext;
}
