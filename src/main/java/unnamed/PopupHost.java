package unnamed;

import java.util.Map;

public interface PopupHost {
    int getWidth();

    int getHeight();

    /**
     * Hosts with no overlay, tap or dismiss handler can leave these defaults, which return null.
     */
    default ActionCallback getOverlay() {
        return null;
    }

    default Callback getOnTap() {
        return null;
    }

    default Callback getOnDismiss() {
        return null;
    }

    Map getAttributes();

    void invalidate();
}
