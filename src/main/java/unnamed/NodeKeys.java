/*
 * Exposes the NodeUpdater helpers under a second class name, adding nothing.
 */
package unnamed;

/**
 * Another name of the NodeUpdater holder.
 */
public class NodeKeys extends NodeUpdater {
    protected NodeKeys() {
    }
}
