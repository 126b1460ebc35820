/*
 * Gives layout nodes accessibility virtual view ids and reports changes to them. idOf hands out
 * ids from a counter, remembered per node in a weak map. currentNodes walks the attached tree from
 * root. boundsInScreen turns a node's root bounds into screen pixels, and notifySubtreeChanged
 * sends a subtree content-change event. Wherever an id is sent out, root's id becomes
 * HOST_VIEW_ID.
 */
package unnamed;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The accessibility side of the view that hosts a layout tree: each attached layout node with
 * semantics is a virtual view of the host, under an id it keeps while it lives; the root is the
 * host view itself.
 */
public final class AccessibilityDelegate extends View.AccessibilityDelegate {
    /** The virtual view id that stands for the host view. */
    public static final int HOST_VIEW_ID = -1;

    public final View view;
    public final LayoutNode root;
    /**
     * Integer.MIN_VALUE means no node: idOf counts up from 1.
     */
    public int accessibilityFocusedId = Integer.MIN_VALUE;
    public int focusedId = Integer.MIN_VALUE;
    public NodeInfoWrapper accessibilityFocusedInfo;
    public NodeInfoWrapper focusedInfo;
    /** Scroll ranges, by virtual view id, whose change is still to be reported. */
    public final SparseArray pendingHorizontalScrolls = new SparseArray();
    public final SparseArray pendingVerticalScrolls = new SparseArray();
    /**
     * Weak keys let an unreachable node drop out with its id; nextId never goes back, so ids are
     * not reused.
     */
    private final WeakHashMap ids = new WeakHashMap();
    private int nextId = 1;

    public AccessibilityDelegate(View view, LayoutNode root) {
        this.view = view;
        this.root = root;
    }

    private int idOf(LayoutNode node) {
        Integer id = (Integer) ids.get(node);
        if (id == null) {
            id = nextId++;
            ids.put(node, id);
        }
        return id;
    }

    public int toVirtualViewId(int nodeId) {
        // For example, if root was the first node asked for it holds 1, so 1 maps to -1 and 5
        // stays 5.
        return nodeId == idOf(root) ? HOST_VIEW_ID : nodeId;
    }

    /** The attached nodes with semantics, and the root, by id. */
    public Map currentNodes() {
        HashMap nodes = new HashMap();
        collect(root, nodes);
        return nodes;
    }

    private void collect(LayoutNode node, HashMap nodes) {
        // A detached node hides its whole subtree.
        if (!node.attached) {
            return;
        }
        // A node without semantics gets no entry and no id, yet its children are still walked.
        if (node == root || node.getConfig() != null) {
            int id = idOf(node);
            nodes.put(id, new NodeEntry(new SemanticsItem(id, node)));
        }
        ObjectVector children = node.getChildren();
        for (int i = 0; i < children.size; i++) {
            collect((LayoutNode) children.content[i], nodes);
        }
    }

    /** The bounds of entry's node on the screen, in whole pixels. */
    public Rect boundsInScreen(NodeEntry entry) {
        Bounds bounds = BoundsHelper.boundsInRoot(entry.node.layoutNode.outerCoordinator, true);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Edges are rounded before the offset is added: a left of 10.6 in a view at screen x 100
        // gives 111.
        return new Rect(Math.round(bounds.left) + location[0], Math.round(bounds.top) + location[1],
                Math.round(bounds.right) + location[0], Math.round(bounds.bottom) + location[1]);
    }

    /** Tells accessibility that the subtree under node changed. */
    public void notifySubtreeChanged(LayoutNode node) {
        ViewParent parent = view.getParent();
        if (parent == null || !node.attached) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setContentChangeTypes(AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE);
        event.setPackageName(view.getContext().getPackageName());
        // idOf may give an id here to a node not seen before.
        event.setSource(view, toVirtualViewId(idOf(node)));
        parent.requestSendAccessibilityEvent(view, event);
    }
}
