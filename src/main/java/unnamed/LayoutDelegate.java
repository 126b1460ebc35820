/*
 * Keeps one node's layout bookkeeping: a stage that starts at Idle, two pending flags, and a list
 * of invalidations. It also owns a lookahead pass that is built with both the node and this
 * delegate, so the pass can reach the flags.
 */
package unnamed;

/**
 * The measure and layout passes of a layout node: the stage it is in, and its lookahead pass,
 * which runs ahead of the main one and must measure (measurePending) or place (layoutPending)
 * the node again.
 */
public final class LayoutDelegate {
    public final LayoutNode node;
    public final LookaheadPass lookaheadPass;
    public LayoutStage layoutState = LayoutStage.Idle;
    public boolean measurePending;
    public boolean layoutPending;
    /** The changes of the node's provided values still to be told to the layouts that read them. */
    public final java.util.ArrayList invalidations = new java.util.ArrayList();

    public LayoutDelegate(LayoutNode node) {
        this.node = node;
        this.lookaheadPass = new LookaheadPass(node, this);
    }
}
