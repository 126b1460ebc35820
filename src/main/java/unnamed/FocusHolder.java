/*
 * Plain holder, with no logic of its own, for a focus owner's pending focus checks: two node sets
 * and a scheduled flag.
 */
package unnamed;

/**
 * The focus nodes of a focus owner whose focus state must be checked again: nodeSet holds the
 * focus targets, pendingSet the focus event listeners to tell; dirty is set while a check is
 * scheduled.
 */
public final class FocusHolder {
    public final FocusTarget target;
    public final NodeSet nodeSet = new NodeSet();
    public final NodeSet pendingSet = new NodeSet();
    public boolean dirty;

    public FocusHolder(FocusTarget target) {
        this.target = target;
    }
}
