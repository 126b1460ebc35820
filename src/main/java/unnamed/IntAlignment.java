/*
 * Turns a kind number and a layout direction into an offset within the free space.
 */
package unnamed;

/**
 * Where a child goes across a row's or column's main axis: kind 0 in the centre, 1 at the start,
 * 2 at the end; start and end swap right to left.
 */
public final class IntAlignment {
    public final int kind;

    public IntAlignment(int kind) {
        this.kind = kind;
    }

    /** The offset of a child that leaves space free pixels across the axis. */
    public int align(int space, LayoutDirection layoutDirection) {
        switch (this.kind) {
            case 0:
                // Integer division rounds down. Example: a space of 5 gives an offset of 2.
                return space / 2;
            case 1:
                return layoutDirection == LayoutDirection.Ltr ? 0 : space;
            // Any kind other than 0 or 1 takes this end branch.
            default:
                return layoutDirection == LayoutDirection.Ltr ? space : 0;
        }
    }
}
