/*
 * Wraps the platform WindowInsets.Builder, which starts either empty or as a copy of existing
 * insets, and lets callers set insets by type mask.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Builds window insets through the platform builder, starting empty or from given insets.
 */
public class BaseBuilder {
    public final WindowInsets.Builder builder;

    public BaseBuilder() {
        this.builder = new WindowInsets.Builder();
    }

    public BaseBuilder(er2 insets) {
        WindowInsets platform = insets.g();
        // When insets.g() gives null, the builder starts empty instead of failing.
        this.builder = platform != null ? new WindowInsets.Builder(platform) : new WindowInsets.Builder();
    }

    /**
     * Sets the insets of the types in type (TypeMasks bits). This builder can only set the
     * system window insets, of the status, navigation and caption bars together, and leaves
     * other types as they are.
     */
    public void setInsets(int type, InsetValues insets) {
        // Any one of the three bar bits is enough. For example, a mask holding only
        // NAVIGATION_BARS still replaces the whole system window inset, status and caption
        // included.
        if ((type & (TypeMasks.STATUS_BARS | TypeMasks.NAVIGATION_BARS | TypeMasks.CAPTION_BAR)) != 0) {
            this.builder.setSystemWindowInsets(insets.toInsets());
        }
    }
}
