/*
 * Forwards feedback requests to the view's performHapticFeedback.
 */
package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;

/** Haptic feedback through a view: a text handle move or, for any other kind, a long press. */
public final class DefaultHapticFeedback implements HapticFeedbackHandler {
    public final View view;

    public DefaultHapticFeedback(View view) {
        this.view = view;
    }

    @Override
    public final void perform(int type) {
        // Only type 9 becomes TEXT_HANDLE_MOVE; every other type, known or not, plays LONG_PRESS.
        this.view.performHapticFeedback(type == 9 ? HapticFeedbackConstants.TEXT_HANDLE_MOVE : HapticFeedbackConstants.LONG_PRESS);
    }
}
