/*
 * Exposes the NodeInvalidation helpers under a second class name, adding nothing.
 */
package unnamed;

/**
 * Another name for the NodeInvalidation holder.
 */
public class NodeDraw extends NodeInvalidation {
    protected NodeDraw() {
    }
}
