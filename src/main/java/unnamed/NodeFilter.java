package unnamed;

/**
 * Which layout nodes a hit test enters.
 */
public interface NodeFilter {
    /** Whether the children of node are tested. */
    boolean isUnrestricted(LayoutNode node);

    /** Whether node is passed over, given the hits found so far. */
    boolean shouldSkip(HitResults results, LayoutNode node);
}
