package unnamed;

/**
 * A modifier node that handles rotary scroll input (node kind bit 0x4000).
 */
public interface RotaryInputModifierNode extends ComposableOwner2 {
}
