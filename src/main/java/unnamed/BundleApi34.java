/*
 * Holds a class-typed Bundle.getParcelable lookup that only newer platform levels have, so it must
 * only be called once the level is checked.
 */
package unnamed;

import android.os.Bundle;

/**
 * Bundle calls that exist from SDK 34 on.
 */
public class BundleApi34 {
    protected BundleApi34() {
    }

    /** The IntentParcelable under key, or null when it is missing or of another type. */
    public static Object getParcelable(String key, Bundle bundle) {
        return bundle.getParcelable(key, IntentParcelable.class);
    }
}
