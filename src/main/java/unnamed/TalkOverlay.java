/*
 * Keeps a floating push-to-talk button in line with the app's state. update, called on the main
 * thread, works out whether the button is wanted and adds or removes a TextView in a system
 * overlay window, recording it in the static shown field. The button's touch listener, a
 * TalkOverlay, reports presses through onPress, which is bound to AppState's setPttHeld.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.shengqiao.ts.debug.R;

/**
 * The talk button over other apps: it shows, in a window of its own, while the app is in the
 * background and connected with push-to-talk, the overlayPtt setting is on and the overlay
 * permission is given; pressed, it holds push-to-talk (onPress). It goes when one of these ends.
 */
public final class TalkOverlay implements View.OnTouchListener {
    /** The button while it shows; used on the main thread only. */
    public static View shown;

    public final ActionCallback2 onPress;

    public TalkOverlay(ActionCallback2 onPress) {
        this.onPress = onPress;
    }

    /** Shows or takes away the button as the app's state asks; on the main thread. */
    public static void update(Context context) {
        UiState state = (UiState) AppState.state.getValue();
        // All five conditions must hold; canDrawOverlays is checked on every call, so once the
        // permission is revoked the next update removes the button.
        boolean wanted = !AppState.appInForeground && state.phase == ConnectionStatus.CONNECTED && state.voice.activation == ActivationMode.PTT
                && state.voice.overlayPtt && Settings.canDrawOverlays(context);
        WindowManager windows = context.getSystemService(WindowManager.class);
        // Adding only when none is shown and removing only when one is means repeated calls with
        // the same state do nothing.
        if (wanted && shown == null) {
            TextView button = new TextView(context);
            button.setText(R.string.hold_to_talk);
            button.setTextColor(Color.WHITE);
            // Converts 16 dp to pixels; at density 2.5 that gives 40 px of padding and an 80 px
            // corner radius.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            button.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFF26C6DA);
            background.setCornerRadius(padding * 2);
            button.setBackground(background);
            button.setOnTouchListener(new TalkOverlay(new AutomaticHandler(1, AppState.instance, AppState.class, "setPttHeld", "setPttHeld(Z)V", 0, (byte) 9)));
            // The overlay window type needs the permission checked above; not focusable leaves key
            // input to the window below.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            windows.addView(button, params);
            shown = button;
        } else if (!wanted && shown != null) {
            windows.removeView(shown);
            shown = null;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            onPress.invoke(Boolean.TRUE);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onPress.invoke(Boolean.FALSE);
        }
        // Returns true for every event, so the listener keeps the whole gesture; moves between
        // down and up change nothing.
        return true;
    }
}
