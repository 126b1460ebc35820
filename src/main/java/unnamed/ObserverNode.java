/*
 * Implementers supply invalidateSemantics, the interface's only method.
 */
package unnamed;

/**
 * A modifier node that reads states through Resources2.observeReads and is told when one of them
 * changes.
 */
public interface ObserverNode {
    void invalidateSemantics();
}
