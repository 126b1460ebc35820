package unnamed;

/**
 * A layout-aware modifier node (see ListenerNode) whose changes also ask for its layout node to be
 * placed again (node kind bits 0x80 and 0x400000).
 */
public interface aw0 extends ComposableOwner2 {
}
