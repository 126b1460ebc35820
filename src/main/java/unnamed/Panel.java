/*
 * Holds the state of one focusable element: its interaction source, its focus callback, its
 * pinned-content subscription, its last focus interaction and the coordinates it was last placed
 * at. The node itself swaps subscriptions when the values it read change, records its position on
 * placement and redraws its layout when asked.
 */
package unnamed;

/**
 * A node that takes focus (see ActionFunction mode 1): while focused it tells callback, keeps its
 * content pinned through layoutSubscription, is brought into view and holds in pendingChild the
 * FocusInteraction it emitted into shape, its interaction source. coordinates is its layer as last
 * placed.
 */
public final class Panel extends FocusNode implements ObserverNode, RemeasureModifier {
    public TextShape shape;
    public ActionCallback2 callback;
    public Subscription layoutSubscription;
    public FocusInteraction pendingChild;
    public Coordinator coordinates;

    public Panel(TextShape shape, ActionCallback2 callback) {
        this.shape = shape;
        this.callback = callback;
        // told where it is placed
        this.kindSet |= 0x100;
    }

    public CoroutineScope getScope() {
        return getCoroutineScope();
    }

    /**
     * Emits interaction into source. Its buffer drops the oldest interaction when full, so the
     * emission never has to wait.
     */
    public void replaceChild(TextShape source, FocusInteraction interaction) {
        source.tryEmit(interaction);
    }

    /** Draws the node's layout anew, so that what shows its focus follows the change. */
    public void refreshLayout() {
        // A node with no layoutNode attached drops the request.
        if (layoutNode != null) {
            layoutNode.invalidateDraw();
        }
    }

    @Override
    public void onGlobalPositioned(Coordinator coordinates) {
        // Only the latest coordinates are kept, and each placement replaces them.
        this.coordinates = coordinates;
    }

    /** The pinned content's container changed: the new one is pinned and the old one let go. */
    @Override
    public void invalidateSemantics() {
        Subscription held = this.layoutSubscription;
        // With no subscription held, nothing is pinned and nothing needs replacing.
        if (held == null) {
            return;
        }
        CommandPatterns result = new CommandPatterns();
        // AttachBlock kind 0 runs while reads are observed and leaves the newly read subscription
        // in result.
        Resources2.observeReads(this, new AttachBlock(result, this, (byte) 0));
        Subscription next = (Subscription) result.value;
        // The old one stops before the new one starts, and a null result leaves the node holding
        // none.
        held.stop();
        if (next != null) {
            next.start();
        }
        this.layoutSubscription = next;
    }
}
