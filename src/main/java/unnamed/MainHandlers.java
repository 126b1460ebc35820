/*
 * Chooses how a Handler for a given looper is built, according to the API level.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class MainHandlers {
    private MainHandlers() {
    }

    /** A handler whose messages are not held back by the sync barriers of view drawing. */
    public static Handler forLooper(Looper looper) {
        // Handler.createAsync exists only from API 28; older versions fall back to an ordinary
        // handler, whose messages can wait behind those barriers.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }
}
