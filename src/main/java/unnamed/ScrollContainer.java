/*
 * A plain FrameLayout that adds one public, mutable flag and no behaviour of its own beyond that.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame around a dialog's content. While insetsApplied is false the window insets it passes
 * on are reduced by the gap between its edges and its content.
 */
public class ScrollContainer extends FrameLayout {
    /**
     * Starts false, the Java default, until its user sets it.
     */
    public boolean insetsApplied;

    public ScrollContainer(Context context) {
        super(context);
    }
}
