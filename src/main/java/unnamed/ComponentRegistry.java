package unnamed;

import android.content.Context;

/**
 * Something registered with a context (a receiver or callback) that its owner takes back when it
 * shuts down.
 */
public interface ComponentRegistry {
    /** Takes the registration back from context. */
    void unregister(Context context);
}
