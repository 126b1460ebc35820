/*
 * A single mutable static that starts at Log.INFO and can be changed while running.
 */
package unnamed;

import android.util.Log;

/**
 * The app's logging level, read before each line the app logs.
 */
public abstract class AppConstants {
    public static int logLevel = Log.INFO;
}
