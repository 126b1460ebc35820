/*
 * One combined set of system UI flags for laying content out under the system bars.
 */
package unnamed;

import android.view.View;

/**
 * View flags for content laid out under the system bars: stable layout, drawn behind the status
 * and navigation bars.
 */
public class ViewSupport {
    public static final int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    /**
     * Protected, so the class can only be subclassed, not made.
     */
    protected ViewSupport() {
    }
}
