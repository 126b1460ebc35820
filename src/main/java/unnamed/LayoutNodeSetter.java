/*
 * Each call casts node to a LayoutNode and value to the type that the chosen setter takes, then
 * returns Unit.INSTANCE. The seven static instances are one per kind.
 */
package unnamed;

/**
 * Sets one property of the layout node a composition is at, for NodeUpdater.set: kind 0 the
 * measure policy, 1 the modifier, 2 the density, 3 the layout direction, 4 the composition locals,
 * 5 the composite key hash; kind 6 sets nothing and fails when the node is deactivated.
 */
public final class LayoutNodeSetter implements NodeSetter {
    public static final LayoutNodeSetter setMeasurePolicy = new LayoutNodeSetter((byte) 0);
    public static final LayoutNodeSetter setModifier = new LayoutNodeSetter((byte) 1);
    public static final LayoutNodeSetter setDensity = new LayoutNodeSetter((byte) 2);
    public static final LayoutNodeSetter setLayoutDirection = new LayoutNodeSetter((byte) 3);
    public static final LayoutNodeSetter setCompositionLocalMap = new LayoutNodeSetter((byte) 4);
    public static final LayoutNodeSetter setCompositeKeyHash = new LayoutNodeSetter((byte) 5);
    public static final LayoutNodeSetter requireActive = new LayoutNodeSetter((byte) 6);

    public final byte kind;

    public LayoutNodeSetter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        LayoutNode layoutNode = (LayoutNode) node;
        // Kind 3 has no case of its own: it, and any kind outside 0 to 6, falls to the default
        // branch, which sets the layout direction.
        switch (kind) {
            case 0:
                layoutNode.setMeasurePolicy((ComposerState) value);
                break;
            case 1:
                layoutNode.setModifier((ComposeModifier) value);
                break;
            case 2:
                layoutNode.setDensity((Density) value);
                break;
            case 4:
                layoutNode.setCompositionLocalMap((CompositionLocalMap) value);
                break;
            case 5:
                // value must be a boxed Integer here: the cast fails on anything else, and
                // unboxing throws on null.
                layoutNode.setCompositeKeyHash(((Integer) value).intValue());
                break;
            case 6:
                // Kind 6 ignores value and only checks the node, throwing instead of returning
                // when the node is deactivated.
                if (layoutNode.deactivated) {
                    throw new IllegalStateException("apply is called on a deactivated node");
                }
                break;
            default:
                layoutNode.setLayoutDirection((LayoutDirection) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
