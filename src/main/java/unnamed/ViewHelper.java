/*
 * Turns automatic content-capture importance into an explicit yes.
 */
package unnamed;

import android.view.View;

/** View helpers for content capture (API 30 and above). */
public final class ViewHelper {
    /** A view left at automatic importance is marked important, so its session reports its content. */
    public static void ensureContentCapture(View view) {
        // A view already set to yes, no or any other explicit value is left as it is.
        if (view.getImportantForContentCapture() == View.IMPORTANT_FOR_CONTENT_CAPTURE_AUTO) {
            view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
        }
    }
}
