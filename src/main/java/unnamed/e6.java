/*
 * Batches positioned callbacks for a layout-node tree behind one layout pass of its host view. D
 * requests a layout and posts this Runnable once, guarded by scheduled. run reposts itself while
 * the view still has a layout pending, then drains the positioned queue. Each queued node with
 * needsUpdate is walked with its subtree by dispatch, which calls onGlobalPositioned on its
 * RemeasureModifier nodes. Only needsUpdate and pendingUpdateCount are read here, and only
 * needsUpdate and the queue are cleared.
 */
package unnamed;

import android.view.View;

/**
 * What the owner of a layout-node tree gives the tree's nodes: its focus owner, the nodes waiting
 * for their positioned callbacks, and a measure and layout pass of the view that hosts the tree,
 * after which the waiting nodes are told where they were placed.
 */
public final class e6 implements Runnable {
    public final LayoutNode root;
    /** The nodes queued for their positioned callbacks. */
    public final ObjectVector positioned = new ObjectVector(new LayoutNode[16]);
    /**
     * Created with the owner and handed out unchanged by getFocusOwner.
     */
    private final fg0 focusOwner = new fg0();
    /**
     * Set from D until run drains the queue, so repeated D calls before then post only one run.
     */
    private boolean scheduled;

    public e6(LayoutNode root) {
        this.root = root;
    }

    public fg0 getFocusOwner() {
        return focusOwner;
    }

    /**
     * Asks the host view for a measure and layout pass, in which nodeToRemeasure, when not null,
     * is measured again; once it is done the queued nodes get their positioned callbacks.
     */
    public void D(LayoutNode nodeToRemeasure) {
        // The remeasure request is made even when a run is already scheduled or there is no host
        // view.
        if (nodeToRemeasure != null) {
            nodeToRemeasure.requestRemeasure();
        }
        View view = root.ownerView;
        // Without a host view nothing is posted, and queued nodes wait for a later D.
        if (view == null || scheduled) {
            return;
        }
        scheduled = true;
        view.requestLayout();
        // Posting after requestLayout puts run behind the layout request in the view's message
        // queue.
        view.post(this);
    }

    @Override
    public void run() {
        View view = root.ownerView;
        // A detached view is not waited on, since its layout pass may never come.
        if (view != null && view.isAttachedToWindow() && view.isLayoutRequested()) {
            // The layout pass has not run yet: wait for it.
            view.post(this);
            return;
        }
        scheduled = false;
        // The queue is copied and cleared before dispatching, so nodes queued by the callbacks
        // land in the next batch instead of the vector being walked.
        Object[] nodes = java.util.Arrays.copyOf(positioned.content, positioned.size);
        positioned.clear();
        for (Object node : nodes) {
            LayoutNode layoutNode = (LayoutNode) node;
            // A node already reached through a queued ancestor has had needsUpdate cleared and is
            // skipped.
            if (layoutNode.needsUpdate) {
                dispatch(layoutNode);
            }
        }
    }

    /**
     * Tells the RemeasureModifier nodes of node and of its subtree where they were placed,
     * skipping subtrees with no nodes waiting, and clears needsUpdate.
     */
    private static void dispatch(LayoutNode node) {
        // A count of zero or less means nothing below is waiting, so the whole subtree is skipped.
        if (node.pendingUpdateCount <= 0) {
            return;
        }
        node.needsUpdate = false;
        // Detached or unplaced nodes get no callback, but their children are still visited.
        if (node.attached && node.placed) {
            for (FocusNode modifierNode = node.head; modifierNode != null; modifierNode = modifierNode.child) {
                if (modifierNode instanceof RemeasureModifier) {
                    ((RemeasureModifier) modifierNode).onGlobalPositioned(modifierNode.coordinator);
                }
            }
        }
        for (int i = 0; i < node.children.size; i++) {
            dispatch((LayoutNode) node.children.content[i]);
        }
    }
}
