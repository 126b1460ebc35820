package unnamed;

/**
 * The node of an element that adds no behaviour of its own to the chain.
 */
public final class DefaultState extends FocusNode {
}
