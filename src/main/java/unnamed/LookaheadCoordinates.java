/*
 * Nothing is copied: size and attachment are read live from the wrapped lookahead node on every
 * call, so they follow its later measuring and attaching.
 */
package unnamed;

/**
 * The coordinates of a layer in the lookahead pass: its lookahead size, and whether its layout
 * node is attached.
 */
public final class LookaheadCoordinates {
    public final LookaheadNodeWrapper lookaheadDelegate;

    public LookaheadCoordinates(LookaheadNodeWrapper lookaheadDelegate) {
        this.lookaheadDelegate = lookaheadDelegate;
    }

    /** The size, width in the high 32 bits and height in the low ones. */
    public long getSize() {
        return IntOffsets.pack(lookaheadDelegate.width, lookaheadDelegate.height);
    }

    public boolean isAttached() {
        return lookaheadDelegate.layoutNode.node.attached;
    }
}
