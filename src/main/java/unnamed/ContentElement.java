/*
 * Element that builds and updates an m70 node with the stored shape and content and a fixed
 * vertical orientation. getNode creates a fresh node and attach rewrites an existing one with the
 * same three values, so the two must be changed together. equals and hashCode are based on shape
 * and content.
 */
package unnamed;

final class ContentElement<T> extends BaseStateHolder {
    public final b5 shape;
    public final ComposableLambda content;

    public ContentElement(b5 shape, ComposableLambda composableLambda) {
        this.shape = shape;
        this.content = composableLambda;
    }

    @Override
    public final FocusNode getNode() {
        m70 node = new m70();
        node.s = this.shape;
        node.t = this.content;
        node.u = Orientation.Vertical;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // content is compared by identity, while shape is compared through EqualsUtil.g.
        return obj instanceof ContentElement && EqualsUtil.g(this.shape, ((ContentElement) obj).shape) && this.content == ((ContentElement) obj).content;
    }

    @Override
    public final void attach(FocusNode focusNode) {
        m70 node = (m70) focusNode;
        node.s = this.shape;
        node.t = this.content;
        node.u = Orientation.Vertical;
    }

    @Override
    public final int hashCode() {
        // The orientation term is the same for every instance, so it does not change which objects
        // share a hash.
        return Orientation.Vertical.hashCode() + ((this.content.hashCode() + (this.shape.hashCode() * 31)) * 31);
    }
}
