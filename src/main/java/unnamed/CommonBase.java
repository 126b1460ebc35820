/*
 * Holds static helpers, including one that tells accessibility about semantic changes. That helper
 * climbs from a focus node's layout node up to the root and fires a content-changed event on the
 * root's view.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;

/**
 * Holder of static helpers; classes of their own may extend it.
 */
public class CommonBase {
    protected CommonBase() {
    }

    /**
     * Tells accessibility that node's semantics may have changed: semantics are read from the
     * nodes when asked for, so the host view only reports its content changed.
     */
    public static void invalidateSemantics(FocusNode node) {
        LayoutNode root = node.layoutNode;
        // A node with no layout node has nothing to report.
        if (root == null) {
            return;
        }
        // The event goes through the root's ownerView, so the walk climbs to the top of the tree
        // first.
        while (root.getParent() != null) {
            root = root.getParent();
        }
        if (root.ownerView != null) {
            root.ownerView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        }
    }
}
