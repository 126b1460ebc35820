/*
 * A singleton element that makes a fresh DefaultState node and changes nothing on attach. Equality
 * is identity and the hash is a fixed constant, so two equal instances hash alike.
 */
package unnamed;

final class EmptyNodeElement extends BaseStateHolder {

    public static final EmptyNodeElement INSTANCE = new EmptyNodeElement();

    @Override
    public final FocusNode getNode() {
        return new DefaultState();
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final void attach(FocusNode node) {
        DefaultState emptyNode = (DefaultState)node;
    }

    @Override
    public final int hashCode() {
        return 1019320052;
    }

    public EmptyNodeElement() {}
}
