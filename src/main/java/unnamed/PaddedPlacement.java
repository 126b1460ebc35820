/*
 * A placement callback that places one measured child with a negative offset on one axis and
 * returns Unit.
 */
package unnamed;

/**
 * Places a child that was measured inset pixels larger on each side of one axis, shifted back by
 * inset so its middle lines up with the layout: kind 0 moves it up (the vertical axis), kind 1
 * moves it left (the horizontal axis).
 */
public final class PaddedPlacement implements ActionCallback2 {
    public final MeasureResult placeable;
    public final int inset;
    public final byte kind;

    public PaddedPlacement(MeasureResult placeable, int inset, byte kind) {
        this.placeable = placeable;
        this.inset = inset;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // For example, inset 8 with kind 0 places the child at (0, -8), and any kind other than 0
        // shifts along x to (-8, 0).
        if (kind == 0) {
            PlacementArea.place((PlacementArea) scope, placeable, 0, -inset);
        } else {
            PlacementArea.place((PlacementArea) scope, placeable, -inset, 0);
        }
        return Unit.INSTANCE;
    }
}
