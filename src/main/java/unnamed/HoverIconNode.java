/*
 * Handles hover events in the main pass only. Enter and move set the system pointer icon of
 * icon.type on the view of the root layout node; exit and halt restore the arrow.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;

/**
 * Shows icon as the mouse pointer of the host view while the pointer hovers over the node, and
 * the default arrow again when it leaves.
 */
public final class HoverIconNode extends FocusNode implements Playable {
    public StatusCode icon;

    @Override
    public void onBuffer(Frame frame, Buffer2 pass, long size) {
        if (pass != Buffer2.Main || frame.motionEvent == null) {
            return;
        }
        int action = frame.motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_HOVER_ENTER || action == MotionEvent.ACTION_HOVER_MOVE) {
            // Move sets the icon again as well, so the icon is reapplied on every hover move, not
            // only on entry.
            showIcon(icon.type);
        } else if (action == MotionEvent.ACTION_HOVER_EXIT) {
            showIcon(PointerIcon.TYPE_ARROW);
        }
    }

    private void showIcon(int type) {
        LayoutNode root = this.layoutNode;
        // Walks up the parent links to the root, whose ownerView is the Android view. A node with
        // no layoutNode, or a root with no view, leaves the pointer unchanged.
        while (root != null && root.parent != null) {
            root = root.parent;
        }
        View view = root == null ? null : root.ownerView;
        if (view != null) {
            view.setPointerIcon(PointerIcon.getSystemIcon(view.getContext(), type));
        }
    }

    @Override
    public void halt() {
        showIcon(PointerIcon.TYPE_ARROW);
    }
}
