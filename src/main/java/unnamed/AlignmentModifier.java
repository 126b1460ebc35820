/*
 * Carries a child's alignment and matchParentSize to its layout node: getNode makes a DataNode
 * holding the element, attach points an existing node at a newer element, and the node's
 * createState hands that element on as parent data.
 */
package unnamed;

/**
 * The parent data of a child of a box: where the child is aligned, and whether it takes the
 * box's size once the other children are measured.
 */
public final class AlignmentModifier extends BaseStateHolder {
    public final Alignment alignment;
    public final boolean matchParentSize;

    public AlignmentModifier(Alignment alignment, boolean matchParentSize) {
        this.alignment = alignment;
        this.matchParentSize = matchParentSize;
    }

    @Override
    public final FocusNode getNode() {
        return new DataNode(this);
    }

    @Override
    public final void attach(FocusNode node) {
        ((DataNode) node).data = this;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlignmentModifier)) {
            return false;
        }
        // Two elements are equal exactly when their alignment and matchParentSize match, and
        // hashCode mixes the same two fields, so equal elements hash alike.
        return this.alignment.equals(((AlignmentModifier) other).alignment)
                && this.matchParentSize == ((AlignmentModifier) other).matchParentSize;
    }

    @Override
    public final int hashCode() {
        return this.alignment.hashCode() * 31 + Boolean.hashCode(this.matchParentSize);
    }

    /** The modifier node that hands the element on as its layout node's parent data. */
    static final class DataNode extends FocusNode implements CopyableState {
        AlignmentModifier data;

        DataNode(AlignmentModifier data) {
            this.data = data;
        }

        @Override
        public Object createState(Object previous) {
            // previous is ignored, so the state is always the element held at that moment.
            return this.data;
        }
    }
}
