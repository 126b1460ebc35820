/*
 * Describes click handling for a piece of content. getNode builds a ClickableNode and attach
 * copies enabled and onClick into it, both on creation and on every update.
 */
package unnamed;

/**
 * Runs onClick when a pointer pressed on the content is lifted on it, while enabled.
 */
public final class ClickableElement extends BaseStateHolder {
    public final boolean enabled;
    public final ValueProvider onClick;

    public ClickableElement(boolean enabled, ValueProvider onClick) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public FocusNode getNode() {
        ClickableNode node = new ClickableNode();
        attach(node);
        return node;
    }

    @Override
    public void attach(FocusNode node) {
        ClickableNode clickable = (ClickableNode) node;
        clickable.enabled = enabled;
        clickable.onClick = onClick;
        // Disabling also drops any press in progress, so enabling again mid-press does not produce
        // a click.
        if (!enabled) {
            clickable.halt();
        }
    }

    @Override
    public boolean equals(Object other) {
        // onClick is compared by identity, so a new lambda on each composition makes the elements
        // unequal and the node gets updated.
        return other instanceof ClickableElement && ((ClickableElement) other).enabled == enabled
                && ((ClickableElement) other).onClick == onClick;
    }

    @Override
    public int hashCode() {
        // Uses the identity hash to stay consistent with the identity comparison in equals.
        return System.identityHashCode(onClick) * 31 + (enabled ? 1 : 0);
    }
}
