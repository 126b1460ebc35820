/*
 * Marker contract for nodes that fill in focus properties for later targets.
 */
package unnamed;

/**
 * A modifier node that sets the focus properties of the focus targets after it (node kind bit
 * 0x800): V fills them in properties.
 */
public interface FocusPropertiesModifierNode extends ComposableOwner2 {
    void V(hn properties);
}
