/*
 * Adds a mutable enabled flag, true at creation, to a traversable focus node.
 */
package unnamed;

/**
 * A traversable node that can be switched off; while enabled is false it takes no part in what
 * its kind does.
 */
public abstract class ActivatableNode extends FocusNode implements TraversalNode {
    public boolean enabled = true;
}
