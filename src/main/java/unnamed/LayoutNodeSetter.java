package unnamed;

/**
 * Sets one property of the layout node a composition is at, for NodeUpdater.set: kind 0 the
 * measure policy, 1 the modifier, 2 the density, 3 the layout direction.
 */
public final class LayoutNodeSetter implements ComposableLambda {
    public static final LayoutNodeSetter setMeasurePolicy = new LayoutNodeSetter((byte) 0);
    public static final LayoutNodeSetter setModifier = new LayoutNodeSetter((byte) 1);
    public static final LayoutNodeSetter setDensity = new LayoutNodeSetter((byte) 2);
    public static final LayoutNodeSetter setLayoutDirection = new LayoutNodeSetter((byte) 3);

    public final byte kind;

    public LayoutNodeSetter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        LayoutNode layoutNode = (LayoutNode) node;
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
            default:
                layoutNode.setLayoutDirection((LayoutDirection) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
