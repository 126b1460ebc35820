/*
 * The element acts as its own mapper and returns the same insets for any holder, so its nodes keep
 * those insets. getNode starts the node with them. attach, on reuse, installs them and remeasures
 * only when they differ from the node's current ones. Equality and hash follow the insets, so
 * elements with equal insets count as the same.
 */
package unnamed;

/**
 * Pads its content by fixed insets, such as the system bars entry of the view's InsetsHolder.
 * The node attaches the holder to its view so the insets follow the window; the element is the
 * node's mapper and picks its own insets whatever the holder.
 */
public final class InsetsPaddingElement extends BaseStateHolder implements ActionCallback2 {
    public final InsetsProvider insets;

    public InsetsPaddingElement(InsetsProvider insets) {
        this.insets = insets;
    }

    @Override
    public FocusNode getNode() {
        ViewInsetsAttacher node = new ViewInsetsAttacher(insets);
        node.mapper = this;
        return node;
    }

    @Override
    public void attach(FocusNode node) {
        ViewInsetsAttacher attacher = (ViewInsetsAttacher) node;
        attacher.mapper = this;
        if (!EqualsUtil.areEqual(attacher.insets, insets)) {
            attacher.insets = insets;
            attacher.invalidateInsets();
        }
    }

    /** The insets of this element, for any holder. */
    @Override
    public Object invoke(Object holder) {
        return insets;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InsetsPaddingElement && EqualsUtil.areEqual(((InsetsPaddingElement) other).insets, insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}
