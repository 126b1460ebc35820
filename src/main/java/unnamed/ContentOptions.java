/*
 * Immutable appearance settings for a panel: its shape, its fill colour and its content padding.
 */
package unnamed;

/** How a panel looks: its shape, the colour it is filled with and the padding around its content. */
public final class ContentOptions {
    public final Shape shape;
    public final long containerColor;
    /**
     * The space kept between the panel's edge and its content.
     */
    public final float padding;

    public ContentOptions(Shape shape, long containerColor, float padding) {
        this.shape = shape;
        this.containerColor = containerColor;
        this.padding = padding;
    }
}
