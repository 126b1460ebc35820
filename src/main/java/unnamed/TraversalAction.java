/*
 * Traversal.visit acts only on the last two values; ContinueTraversal simply goes on.
 */
package unnamed;

/** What a visitor of a node tree asks the traversal to do after a node. */
public enum TraversalAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
