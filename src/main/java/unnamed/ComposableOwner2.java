package unnamed;

/**
 * A node that sits in a layout node's chain of modifier nodes; the interfaces of the node kinds
 * (size listeners, traversable nodes, key and pointer handlers) extend it.
 */
public interface ComposableOwner2 {
}
