package unnamed;

public final class ElementNodeChild extends FocusNode implements KeyedNode {

    public Anchor anchor;

    /**
     * Every instance returns the shared NodeKey.INSTANCE, so all instances report one key.
     */
    @Override // unnamed.KeyedNode
    public final Object key() {
        return NodeKey.INSTANCE;
    }
}
