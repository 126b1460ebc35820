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
        placeable.placeAt(scope.originX + x, scope.originY + y);
    }

    /** Places placeable at offset, whole pixels packed as x in the high and y in the low 32 bits. */
    public static void place(PlacementArea scope, MeasureResult placeable, long offset) {
        place(scope, placeable, IntOffsets.x(offset), IntOffsets.y(offset));
    }
}
