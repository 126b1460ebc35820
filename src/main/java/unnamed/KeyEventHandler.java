/*
 * Defines the two passes a key event makes through a handler node; handle runs both passes for one
 * node.
 */
package unnamed;

import android.view.KeyEvent;

/**
 * A modifier node that handles key events: onPreviewKeyEvent on the way down from the root to
 * the focused node, onKeyEvent on the way back up. Each returns whether it consumed the event.
 */
public interface KeyEventHandler extends ComposableOwner2 {
    boolean onPreviewKeyEvent(KeyEvent keyEvent);

    boolean onKeyEvent(KeyEvent keyEvent);

    /** Offers event to handler, first as a preview and then, if not consumed, as a key event. */
    static Boolean handle(KeyEventHandler handler, KeyEvent event) {
        return handler.onPreviewKeyEvent(event) || handler.onKeyEvent(event);
    }
}
