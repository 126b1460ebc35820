/*
 * Re-exports four LayoutNodeSetter constants under short names; each field refers to the same
 * object as its constant, so either can be passed to the node setters.
 */
package unnamed;

/**
 * The node setters and alignments the channel list reads under these names: D, C, E and B set the
 * measure policy, composition locals, composite key hash and modifier of the current layout node.
 */
public class o2 {
    public static final LayoutNodeSetter D = LayoutNodeSetter.setMeasurePolicy;
    public static final LayoutNodeSetter C = LayoutNodeSetter.setCompositionLocalMap;
    public static final LayoutNodeSetter E = LayoutNodeSetter.setCompositeKeyHash;
    public static final LayoutNodeSetter B = LayoutNodeSetter.setModifier;

    protected o2() {
    }
}
