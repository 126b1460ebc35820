package unnamed;

/**
 * A modifier node that provides or reads modifier-local values (node kind bit 0x20).
 */
public interface ModifierLocalModifierNode extends ComposableOwner2 {
}
