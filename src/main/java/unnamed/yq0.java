/*
 * Gives modifier nodes one callback, D, for reacting to their removal.
 */
package unnamed;

/**
 * A modifier node told when it is removed from its layout node's chain (node kind bit 0x200000):
 * D runs then.
 */
public interface yq0 extends ComposableOwner2 {
    void D();
}
