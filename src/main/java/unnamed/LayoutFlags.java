/*
 * Immutable holder that pairs a layout node with its ellipsized and soft-wrap flags.
 */
package unnamed;

public final class LayoutFlags {
    public final LayoutNode layout;
    public final boolean ellipsized;
    public final boolean softWrap;

    public LayoutFlags(LayoutNode layout, boolean ellipsized, boolean softWrap) {
        this.layout = layout;
        this.ellipsized = ellipsized;
        this.softWrap = softWrap;
    }
}
