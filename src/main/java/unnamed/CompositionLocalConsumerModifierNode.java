package unnamed;

/**
 * A modifier node that reads composition locals at its layout node (node kind bit 0x8000).
 */
public interface CompositionLocalConsumerModifierNode extends ComposableOwner2 {
}
