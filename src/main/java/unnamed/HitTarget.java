package unnamed;

/**
 * The kind of modifier node a hit test collects (pointer input, semantics) and how it descends
 * into a layout node.
 */
public interface HitTarget extends NodeFilter {
    /** The kind of modifier node collected. */
    int getType();

    /** Whether node takes hits outside the bounds of its layout node. */
    boolean interceptsOutOfBounds(FocusNode node);

    /** Whether node is one that the test collects. */
    boolean isSupported(FocusNode node);

    /** Tests the content of node at position, given in node's outer coordinates. */
    void writeFrame(LayoutNode node, long position, HitResults results, int pointerType, boolean inLayer);
}
