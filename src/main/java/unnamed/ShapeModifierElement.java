/*
 * A modifier element that creates a MinSizeNode for a text style. On attach it resolves the style
 * against the node's layout direction and passes it with the current style resolver to the node.
 * It then updates the node's min-size state and invalidates measurement. Equality and hashing
 * depend on the style alone.
 */
package unnamed;

final class ShapeModifierElement extends BaseStateHolder {

    public final TextStyleSpec shape;

    public ShapeModifierElement(TextStyleSpec shape) {
        this.shape = shape;
    }

    @Override
    public final FocusNode getNode() {
        return new MinSizeNode(shape);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShapeModifierElement)) {
            return false;
        }
        TextStyleSpec v = ((ShapeModifierElement)other).shape;
        return EqualsUtil.areEqual(shape, v);
    }

    @Override
    public final void attach(FocusNode node) {
        MinSizeNode p = (MinSizeNode)node;
        p.getClass();
        LayoutDirection direction = ModifierNodeKt.getCoordinatorOrThrow(p).layoutDirection;
        // The style is resolved against the coordinator's layout direction, so the node needs a
        // coordinator when attach runs.
        TextStyleSpec resolvedStyle = SharedFunctions.resolveStyle(shape, direction);
        StyleResolver resolver = (StyleResolver)ModifierNodeKt.readCompositionLocal(p, ModifierKeys.styleResolver);
        p.updateStyle(resolvedStyle, resolver);

        MinSizeState minSize = p.minSizeState;
        // The node must already carry min-size state; without it attach throws instead of skipping
        // the update.
        if (minSize != null) {
            MinSizeState.update(minSize, null, null, resolvedStyle, 23);
            ContextInfoCollector.invalidateMeasurement(p);
        } else {
            throw ConcatFormatter.illegalState("Min size state is not set.");
        }
    }

    @Override
    public final int hashCode() {
        return shape.hashCode();
    }
}
