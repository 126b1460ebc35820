/*
 * Adds the stable insets and the consumed state to sq2. The stable insets cover the status,
 * navigation and caption bars whether or not they are shown, so layouts based on them do not jump
 * as bars hide.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Insets that also know the stable insets, which stay put while bars show and hide.
 */
public class tq2 extends sq2 {
    public tq2(er2 host, WindowInsets insets) {
        super(host, insets);
    }

    public tq2(er2 host, tq2 other) {
        super(host, other);
    }

    /** The stable insets. */
    public InsetValues getStableInsets() {
        return InsetValues.of(c.getInsetsIgnoringVisibility(TypeMasks.toMask(TypeMasks.STATUS_BARS | TypeMasks.NAVIGATION_BARS | TypeMasks.CAPTION_BAR)));
    }

    public boolean isConsumed() {
        return c.isConsumed();
    }
}
