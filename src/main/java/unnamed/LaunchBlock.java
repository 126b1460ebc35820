/*
 * A suspend body that, for kind 2, scrolls every scrollable ancestor of a focused node so the node
 * comes into view. It walks from the node's layout node up to the root, adding each level's
 * position to get the node's offset within the parent's content. Each scroll node on the parent
 * moves by the least amount needed, and that move is subtracted before going up, so the next
 * ancestor sees the node where it now shows.
 */
package unnamed;

/**
 * Coroutine bodies launched for a node. Kind 2: brings a focused node into view; each scrolling
 * ancestor moves by the least that shows the node whole along its axis, or its start when the
 * node is longer than what the ancestor shows.
 */
public final class LaunchBlock extends SuspendLambda implements ComposableLambda {
    public final Object target;
    public final byte kind;

    public LaunchBlock(Object target, Continuation continuation, byte kind) {
        super(2, continuation);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create, so one run's state never reaches
        // another.
        return ((LaunchBlock) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        return new LaunchBlock(target, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows when the coroutine was resumed with a failure, before any work is done.
        ComposerUtils.throwOnFailure(result);
        if (kind != 2) {
            throw new IllegalStateException("LaunchBlock has no kind " + kind);
        }
        LayoutNode node = ((FocusNode) target).layoutNode;
        // With no layout node there is no position to bring into view.
        if (node == null) {
            return Unit.INSTANCE;
        }
        // the node's top-left in the content of the layout node looked at
        int x = 0;
        int y = 0;
        // Stops at the root, which has no parent that could scroll it.
        for (LayoutNode current = node; current.parent != null; current = current.parent) {
            x += current.x;
            y += current.y;
            LayoutNode parent = current.parent;
            for (FocusNode n = parent.head; n != null; n = n.child) {
                // Only vertical-scroll nodes that have a state can scroll; other nodes on the same
                // parent are passed over.
                if (!(n instanceof VerticalScrollNode) || ((VerticalScrollNode) n).state == null) {
                    continue;
                }
                VerticalScrollNode scroll = (VerticalScrollNode) n;
                int start = scroll.vertical ? y : x;
                // The size is the focused node's own, not the current level's, so only the node
                // itself is brought into view.
                int size = scroll.vertical ? node.height : node.width;
                int viewport = scroll.vertical ? parent.height : parent.width;
                int position = scroll.state.getValue();
                float delta = 0.0F;
                // With a viewport of 300 at position 100: start 350 and size 100 end at 450, past
                // 400, so delta is min(250, 50) = 50; size 400 gives min(250, 350) = 250, putting
                // the start at the top; start 60 gives -40.
                if (start < position) {
                    delta = start - position;
                } else if (start + size > position + viewport) {
                    delta = Math.min(start - position, start + size - position - viewport);
                }
                // Uses what scrollBy returns, rounded, instead of delta, so the offsets follow
                // where the content actually went.
                int shown = position + Math.round(scroll.state.scrollBy(delta));
                // from here on the node is where the scrolled content shows it
                if (scroll.vertical) {
                    y -= shown;
                } else {
                    x -= shown;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
