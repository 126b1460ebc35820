/*
 * Hides or shows the system bars of a view's window. invoke is the body of an effect and ignores
 * its argument; it hides the bars and returns a kind 2 instance. dispose shows them again. Neither
 * method reads kind, so the kind only marks which role an instance is meant for.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * Kind 1 is the effect of a full-screen view: it hides the system bars of view's window, to come
 * back on a swipe, and returns a kind 2 ViewListener whose dispose shows them again.
 */
public final class ViewListener implements ActionCallback2, Disposable {
    public final View view;
    public final byte kind;

    public ViewListener(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // API 30 and later use the WindowInsetsController; earlier versions use system UI
        // visibility flags.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = view.getWindowInsetsController();
            // A view with no controller, such as one not attached to a window, keeps its bars.
            if (controller != null) {
                // The behaviour is set before hiding, so a swipe shows the bars only for a short
                // time.
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                controller.hide(WindowInsets.Type.systemBars());
            }
        } else {
            // IMMERSIVE_STICKY gives older versions the same swipe-to-peek behaviour.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        return new ViewListener(view, (byte) 2);
    }

    @Override
    public void dispose() {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = view.getWindowInsetsController();
            if (controller != null) {
                controller.show(WindowInsets.Type.systemBars());
            }
        } else {
            // VISIBLE is no flags, so this clears every system UI flag on the view, including any
            // set elsewhere.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
