/*
 * Holds the running device's API level, read once when the class loads.
 */
package unnamed;

import android.os.Build;

/** The Android API level the app runs on, which settings rows that need a newer system check. */
public abstract class BuildFlags {
    public static final int value = Build.VERSION.SDK_INT;
}
