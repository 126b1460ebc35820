/*
 * Adds no members to NodeUpdater, only a second class name for its static helpers.
 */
package unnamed;

/**
 * Another name of the NodeUpdater helpers.
 */
public class CompositeKeys extends NodeUpdater {
    protected CompositeKeys() {
    }
}
