/*
 * Holds the shared rectangle shape and a border factory that appends a draw-behind element
 * stroking the outline through ShapeBorderDrawer.
 */
package unnamed;

/**
 * The rectangle shape and the border modifier.
 */
public final class ShapeModifiers {
    public static final RectangleShape rectangle = RectangleShape.INSTANCE;

    private ShapeModifiers() {
    }

    /** modifier, then a line width dp wide in color drawn along the outline of shape. */
    public static ComposeModifier border(ComposeModifier modifier, float width, long color, Shape shape) {
        // Every call appends a new element, and nothing is drawn until the draw phase.
        return modifier.then(new DrawBehindElement(new ShapeBorderDrawer(width, color, shape)));
    }
}
