/*
 * A modifier node that writes its alignment into the parent data object passed along the node
 * chain.
 */
package unnamed;

/**
 * Gives its layout node the horizontal alignment color in its parent column's parent data.
 */
public final class ColorNode extends FocusNode implements CopyableState {
    public Color color;

    @Override
    public Object createState(Object previous) {
        // Reuses the previous FloatBooleanState when there is one, so fields already set on it are
        // kept; otherwise a fresh object is started.
        FloatBooleanState data = previous instanceof FloatBooleanState ? (FloatBooleanState) previous : new FloatBooleanState();
        data.horizontal = color;
        return data;
    }
}
