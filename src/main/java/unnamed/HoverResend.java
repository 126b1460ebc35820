/*
 * A Runnable that is queued on the view. run replays the view's last motion event as a fresh copy,
 * but only when that event was a hover move. flush drops the queued run and runs it at once.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Sends the last hover event of a compose view to it again, so that the hover state follows
 * content that moved under a still pointer.
 */
public final class HoverResend implements Runnable {
    private final ComposeView view;

    public HoverResend(ComposeView view) {
        this.view = view;
    }

    @Override
    public void run() {
        MotionEvent last = view.lastMotionEvent;
        if (last != null && last.getActionMasked() == MotionEvent.ACTION_HOVER_MOVE) {
            // The copy is the one dispatched and then recycled, so the stored lastMotionEvent
            // itself is never recycled here.
            MotionEvent copy = MotionEvent.obtain(last);
            view.dispatchGenericMotionEvent(copy);
            copy.recycle();
        }
    }

    /** Sends a resend still waiting in the view's queue at once, instead of on the next frame. */
    public void flush() {
        view.removeCallbacks(this);
        run();
    }
}
