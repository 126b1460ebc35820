/*
 * A singleton marker compared only by identity, since equals is not overridden; toString gives a
 * readable name.
 */
package unnamed;

/**
 * The traversal key shared by all nodes of one traversable kind: nodes that report this key are
 * found together when a traversal looks for it.
 */
public final class NodeKey {
    public static final NodeKey INSTANCE = new NodeKey();

    private NodeKey() {
    }

    @Override
    public String toString() {
        return "NodeKey";
    }
}
