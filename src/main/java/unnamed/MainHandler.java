/*
 * Creates one Handler bound to the main looper when the class first loads; every user posts
 * through that same instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The handler of the main thread, for posting work to it. */
public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }
}
