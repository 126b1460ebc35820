/*
 * Runs a placement step picked by a byte tag. Only one tag is handled: it places the stored result
 * at 0, 0 in a scope that must be a PlacementArea, and it returns Unit.
 */
package unnamed;

/**
 * Placement block chosen by kind; kind 12 places the measured child at the top-left corner of
 * a layout made under constraints.
 */
public final class LayoutCallback implements ActionCallback2 {
    public final MeasureResult placeable;
    public final Constraints constraints;
    public final byte kind;

    public LayoutCallback(MeasureResult placeable, Constraints constraints, byte kind) {
        this.placeable = placeable;
        this.constraints = constraints;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 12:
                PlacementArea.place((PlacementArea) scope, placeable, 0, 0);
                return Unit.INSTANCE;
            default:
                // Any other tag throws and names the tag in the message.
                throw new IllegalStateException("LayoutCallback kind " + kind);
        }
    }
}
