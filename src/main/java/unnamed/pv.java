package unnamed;

/**
 * The two-argument function type under the name the channel list casts node setters to; node
 * setters (NodeSetter) are of this type.
 */
public interface pv extends ComposableLambda {
}
