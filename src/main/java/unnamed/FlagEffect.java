/*
 * Runs as an effect whose invoke applies flag and returns itself as the Disposable. Disposing it
 * clears the flag, so an effect can be started and torn down symmetrically. The target is a View
 * when kind is 2 and is read as a Window for any other kind.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Disposable effect that keeps the screen on while flag is set: kind 2 through the view's
 * keep-screen-on flag, kind 3 through the window's FLAG_KEEP_SCREEN_ON (a null window does
 * nothing). Disposing the effect clears the flag again.
 */
public final class FlagEffect implements ActionCallback2, Disposable {
    public final Object target;
    public final boolean flag;
    public final byte kind;

    public FlagEffect(Object target, boolean flag, byte kind) {
        this.target = target;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        set(this.flag);
        // Returning this makes dispose on this same object the effect's cleanup.
        return this;
    }

    @Override
    public final void dispose() {
        set(false);
    }

    private void set(boolean on) {
        // For kind 2 there is no null check before the cast.
        if (this.kind == 2) {
            ((View) this.target).setKeepScreenOn(on);
        } else if (this.target != null) {
            Window window = (Window) this.target;
            if (on) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }
}
