/*
 * Builds a ViewInsetsAttacher that starts with no insets and carries this element's mapper. On
 * reuse, attach installs the new mapper. If the node already has a holder, attach maps it again
 * and remeasures only when the result differs from the node's current insets. Elements are equal
 * only when they hold the very same mapper object, so a new mapper instance counts as a change.
 */
package unnamed;

/**
 * Pads its content by the insets that mapper picks from the view's InsetsHolder; the node maps
 * them again when it attaches to a view.
 */
public final class InsetsElement extends BaseStateHolder {
    public final ActionCallback2 mapper;

    public InsetsElement(ActionCallback2 mapper) {
        this.mapper = mapper;
    }

    @Override
    public FocusNode getNode() {
        // The node starts with null insets, and the mapper supplies them once it has a holder.
        ViewInsetsAttacher node = new ViewInsetsAttacher(null);
        node.mapper = mapper;
        return node;
    }

    @Override
    public void attach(FocusNode node) {
        ViewInsetsAttacher attacher = (ViewInsetsAttacher) node;
        attacher.mapper = mapper;
        InsetsHolder holder = attacher.insetsHolder;
        if (holder != null) {
            InsetsProvider mapped = (InsetsProvider) mapper.invoke(holder);
            // Equal mapped insets leave the node alone and save a remeasure.
            if (!EqualsUtil.areEqual(mapped, attacher.insets)) {
                attacher.insets = mapped;
                attacher.invalidateInsets();
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        // Compares mapper by identity. hashCode uses the mapper's own hash, which agrees because
        // equal elements share one mapper.
        return other instanceof InsetsElement && ((InsetsElement) other).mapper == mapper;
    }

    @Override
    public int hashCode() {
        return mapper.hashCode();
    }
}
