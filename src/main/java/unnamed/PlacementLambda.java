/*
 * A placement block for one measured child. layerBlock is mutable and read on every invoke, so
 * setting it after construction takes effect at the next placement.
 */
package unnamed;

/**
 * Places a measured child: kind 3 at the layout's origin, drawn through layerBlock when the
 * layout sets one (see Measurer.layoutWithLayer).
 */
public final class PlacementLambda implements ActionCallback2 {
    public final MeasureResult placeable;
    public final byte kind;
    /**
     * Null means plain placement at the origin.
     */
    public ActionCallback2 layerBlock;

    public PlacementLambda(MeasureResult placeable, byte kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (layerBlock != null) {
            PlacementArea.placeWithLayer((PlacementArea) scope, placeable, layerBlock);
        } else {
            PlacementArea.place((PlacementArea) scope, placeable, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
