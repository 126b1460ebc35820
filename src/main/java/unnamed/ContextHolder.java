/*
 * Immutable pairing of an Android context with a kind byte.
 */
package unnamed;

import android.content.Context;

/**
 * Carries the Android context that the settings screens read resources and preferences from.
 */
public final class ContextHolder {
    public final Context context;
    /**
     * A kind tag that is stored as given and not read by any code here.
     */
    public final byte kind;

    public ContextHolder(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }
}
