/*
 * Exposes the ModifierNodeKt helpers under a second class name, adding nothing.
 */
package unnamed;

/** Another name of the modifier-node helpers. */
public final class NodeUtils extends ModifierNodeKt {
    private NodeUtils() {
    }
}
