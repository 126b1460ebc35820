/*
 * Describes a popup's size, attributes and redraw hook. The overlay content and the tap and
 * dismiss callbacks return null unless an implementing class supplies them.
 */
package unnamed;

import java.util.Map;

public interface PopupHost {
    int getWidth();

    int getHeight();

    default ComposableLambda getOverlay() {
        return null;
    }

    default ActionCallback2 getOnTap() {
        return null;
    }

    default ActionCallback2 getOnDismiss() {
        return null;
    }

    Map getAttributes();

    void invalidate();
}
