/*
 * One class serves several blocks that produce no result: invoke switches on kind, and every known
 * kind returns Unit. Only kind 10 touches its argument. An unknown kind is accepted at
 * construction and fails only at its first call.
 */
package unnamed;

/**
 * Small one-argument blocks chosen by kind. 15: the placement block of a layout with nothing to
 * place.
 */
public final class PlaceholderTagType implements ActionCallback2 {
    public final byte kind;

    public PlaceholderTagType(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 1:
            case 2:
                // The semantics block of a bounds-widening modifier sets no property: its node
                // only merges what its descendants set.
                return Unit.INSTANCE;
            case 10:
                // The semantics block of a popup's content: marks the node as a popup.
                ((SemanticsReceiver) arg).set(SemanticsKeys.IS_POPUP, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                // The layout has no children: placing it places nothing.
                return Unit.INSTANCE;
            case 20:
                // A text field's text-layout callback when its caller gives none: the layout is
                // not needed.
                return Unit.INSTANCE;
            default:
                // kind is fixed when the block is made, so this branch only runs for a block that
                // was built with a kind not listed above.
                throw new IllegalStateException("PlaceholderTagType has no kind " + kind);
        }
    }
}
