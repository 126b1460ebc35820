/*
 * Static helpers that shift child offsets by the scope's origin and record on the placeable
 * whether it is drawn through a graphics layer.
 */
package unnamed;

/**
 * The receiver of a placement block: children are placed relative to originX, originY.
 */
public final class PlacementArea {
    public final int originX;
    public final int originY;

    public PlacementArea(int originX, int originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public static void place(PlacementArea scope, MeasureResult placeable, int x, int y) {
        // Cleared before placing, so a plain place drops any layer block left over from an earlier
        // placement.
        placeable.layerBlock = null;
        placeable.placeAt(scope.originX + x, scope.originY + y);
    }

    /** Places placeable at the origin, drawn through the graphics layer that layerBlock sets up. */
    public static void placeWithLayer(PlacementArea scope, MeasureResult placeable, ActionCallback2 layerBlock) {
        place(scope, placeable, 0, 0);
        // Set after place, because place has just cleared it; doing these steps in the reverse
        // order would lose the block.
        placeable.layerBlock = layerBlock;
    }

    /** Places placeable at offset, whole pixels packed as x in the high and y in the low 32 bits. */
    public static void place(PlacementArea scope, MeasureResult placeable, long offset) {
        place(scope, placeable, IntOffsets.x(offset), IntOffsets.y(offset));
    }
}
