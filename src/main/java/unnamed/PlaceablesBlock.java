/*
 * Places up to three measured children in one pass. An optional one is centered within the given
 * width and height, and the leading and trailing children go at positions computed beforehand.
 */
package unnamed;

public final class PlaceablesBlock implements ActionCallback2 {
    public final MeasureResult centered;
    public final int leadingX;
    public final int leadingY;
    public final MeasureResult leading;
    public final int width;
    public final int height;
    public final int trailingX;
    public final int trailingY;
    public final MeasureResult trailing;

    public PlaceablesBlock(MeasureResult placeable, MeasureResult placeable2, int i, int i2, MeasureResult placeable3, int i3, int i4, int i5, int i6) {
        this.centered = placeable;
        this.leading = placeable2;
        this.leadingX = i;
        this.leadingY = i2;
        this.trailing = placeable3;
        this.trailingX = i3;
        this.trailingY = i4;
        this.width = i5;
        this.height = i6;
    }

    @Override
    public Object invoke(Object obj) {
        PlacementArea scope = (PlacementArea) obj;
        MeasureResult placeable = this.centered;
        // Only the centered child may be null; leading and trailing are placed without a check.
        if (placeable != null) {
            // Integer division rounds the centering offset down, so a width of 100 with a child 31
            // wide gives x = 34.
            PlacementArea.place(scope, placeable, (this.width - placeable.width) / 2, (this.height - placeable.height) / 2);
        }
        PlacementArea.place(scope, this.leading, this.leadingX, this.leadingY);
        PlacementArea.place(scope, this.trailing, this.trailingX, this.trailingY);
        return Unit.INSTANCE;
    }
}
