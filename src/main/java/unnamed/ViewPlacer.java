/*
 * A placement block for a held Android view: invoke gets the PlacementArea and, for kind 2, lays
 * the view out at the sum of the offsets of its node and every ancestor.
 */
package unnamed;

/**
 * Placement blocks of Android views held in the layout tree, chosen by kind: 2 lays out the
 * measured view at the place its layout node takes in the root.
 */
public final class ViewPlacer implements ActionCallback2 {
    public final ViewHolder view;
    public final LayoutNode node;
    public final byte kind;

    public ViewPlacer(ViewHolder view, LayoutNode node, byte kind) {
        this.view = view;
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 2: {
                PlacementArea area = (PlacementArea) arg;
                int x = area.originX;
                int y = area.originY;
                // Example: origin (0,0), node at (10,5) and parent at (20,30) give (30,35).
                for (LayoutNode current = node; current != null; current = current.parent) {
                    x += current.x;
                    y += current.y;
                }
                // The size is the view's measured size, so the view must already be measured.
                view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
                return Unit.INSTANCE;
            }
            default:
                // Any other kind has no block and throws.
                throw new IllegalStateException("ViewPlacer has no kind " + kind);
        }
    }
}
