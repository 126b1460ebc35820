/*
 * One lambda class serves three setters chosen by kind. Each is called with a node and a value and
 * returns Unit.
 */
package unnamed;

/**
 * The hooks a subcompose layout runs on its node, chosen by kind: 0 attaches the node's host to
 * the holder, 1 hands the node the composition locals it is composed with, 2 gives the node the
 * measure policy of its slots.
 */
public final class SlotAction implements ComposableLambda {
    public final SubcomposeSlotHolder holder;
    public final byte kind;

    public SlotAction(SubcomposeSlotHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the value and stores the node in holder.layout.
                this.holder.layout = (LayoutHost) node;
                break;
            case 1:
                ((LayoutNode) node).setCompositionLocalMap((CompositionLocalMap) value);
                break;
            default:
                ((LayoutNode) node).setMeasurePolicy((ComposerState) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
