/*
 * Lets a tree walk pick out nodes of one kind by their equal traverse keys.
 */
package unnamed;

/**
 * A modifier node that can be found by walking the node tree: nodes of one kind share a
 * traverse key.
 */
public interface TraversalNode extends ComposableOwner2 {
    Object getTraverseKey();
}
