/*
 * Tracks which single node of a composition holds the focus and keeps that node's focusState and
 * focusOwner in step with the focused field.
 */
package unnamed;

/**
 * The focus owner of a composition: node is its root focus node and focused the node that holds
 * the focus, null while the composition has none.
 */
public final class FocusTarget {
    public final FocusNode node;
    public FocusNode focused;

    public FocusTarget(FocusNode node) {
        this.node = node;
    }

    /** The node that holds the focus, or null. */
    public final FocusNode findFocusNode() {
        return this.focused;
    }

    /** Gives the focus to target: the node that held it becomes Inactive and target Active. */
    public final void moveFocus(FocusNode target) {
        FocusNode previous = this.focused;
        // Moving the focus to the node that already holds it demotes nothing; that node stays
        // Active.
        if (previous != null && previous != target) {
            previous.focusState = FocusStatus.Inactive;
            previous.focusOwner = null;
        }
        this.focused = target;
        // The target becomes Active even if it was Captured before.
        target.focusState = FocusStatus.Active;
        target.focusOwner = this;
    }

    /** The composition gives up the focus: no node holds it any more. */
    public final void deactivate() {
        // Calling deactivate again, or with no focused node, changes nothing.
        FocusNode previous = this.focused;
        this.focused = null;
        if (previous != null) {
            previous.focusState = FocusStatus.Inactive;
            previous.focusOwner = null;
        }
    }
}
