/*
 * A mutable holder that a layer block fills in through its setters.
 */
package unnamed;

/**
 * The properties a layer block sets on the layer of what it draws: the shape of its outline and
 * whether its content is clipped to that shape.
 */
public final class ClipScope {
    /**
     * Defaults to the rectangle, so a block that only turns on clip clips to the box.
     */
    public Shape shape = RectangleShape.INSTANCE;
    public boolean clip;

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    public void setClip(boolean clip) {
        this.clip = clip;
    }
}
