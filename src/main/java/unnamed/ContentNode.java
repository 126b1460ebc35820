/*
 * Modifier node holding the bounds given to its layout node and a snapshot of them.
 */
package unnamed;

/**
 * A modifier node that keeps the bounds provided to its layout node, and a copy of them.
 */
public final class ContentNode extends FocusNode {
    public Bounds bounds;
    public BoundsSnapshot boundsSnapshot;
}
