package unnamed;

/**
 * A modifier node that is a focus target (node kind bits 0x400 and 0x100000); FocusCandidate is one.
 */
public interface FocusTargetModifierNode extends ComposableOwner2 {
}
