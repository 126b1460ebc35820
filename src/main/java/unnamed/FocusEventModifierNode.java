package unnamed;

/**
 * A modifier node told of focus changes (node kind bit 0x1000); FocusEventListener is one.
 */
public interface FocusEventModifierNode extends ComposableOwner2 {
}
