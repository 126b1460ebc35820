/*
 * Reads the platform API level once at class load, so enabled stays fixed for the process.
 */
package unnamed;

import android.os.Build;

/** Platform switches read once. enabled: text fields can start stylus handwriting (Android 14 and later). */
public final class DebugFlags {
    public static final boolean enabled = Build.VERSION.SDK_INT >= 34;

    private DebugFlags() {
    }
}
