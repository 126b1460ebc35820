/*
 * Stores only the application context, so an activity passed in is not held afterwards.
 */
package unnamed;

import android.content.Context;

/**
 * Loads the emoji font in the background for the context's application.
 */
public final class EmojiInit {
    public final Context context;

    public EmojiInit(Context context) {
        this.context = context.getApplicationContext();
    }
}
