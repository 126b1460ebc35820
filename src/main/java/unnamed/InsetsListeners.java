/*
 * A static helper that sets a view's window insets listener; its protected constructor blocks
 * outside instances.
 */
package unnamed;

import android.view.View;

/**
 * Installs window insets listeners on views.
 */
public class InsetsListeners {
    protected InsetsListeners() {
    }

    /** Makes listener receive the window insets of view; null removes it. */
    public static void setListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
