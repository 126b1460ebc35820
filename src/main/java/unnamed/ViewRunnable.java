/*
 * Posted work that redraws a ComposeView. Kind 3 on API 30 and later first syncs the view's
 * layout-bounds flag with the system setting and redraws only on a change. Every other case
 * redraws at once.
 */
package unnamed;

import android.os.Build;

/**
 * Work posted to a compose view when the layout-bounds setting may have changed: kind 2 redraws
 * the view after its flag changed, kind 3 (API 30 on) takes the flag from the view's own
 * isShowingLayoutBounds and redraws when it differs.
 */
public final class ViewRunnable implements Runnable {
    public final ComposeView view;
    public final byte kind;

    public ViewRunnable(ComposeView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 2, and kind 3 below API 30, skip the check and redraw.
        if (kind == 3 && Build.VERSION.SDK_INT >= 30) {
            boolean showing = view.isShowingLayoutBounds();
            // An unchanged setting needs no redraw.
            if (showing == view.getShowLayoutBounds()) {
                return;
            }
            view.setShowLayoutBounds(showing);
        }
        view.invalidate();
    }
}
